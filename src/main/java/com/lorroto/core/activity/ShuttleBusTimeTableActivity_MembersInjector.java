/*
 * Fills a ShuttleBusTimeTableActivity's shuttle bus service, language service and Gson instance
 * from three Dagger providers. The providers are set once in the constructor, either directly or
 * through the javax.inject overload of create. injectMembers resolves each provider and assigns
 * the value through a per-field static setter in a fixed order.
 */
package com.lorroto.core.activity;

import com.google.gson.Gson;
import com.lorroto.service.IShuttleBusService;
import com.lorroto.service.LanguageService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShuttleBusTimeTableActivity_MembersInjector implements MembersInjector<ShuttleBusTimeTableActivity> {
  // Each provider is read once per injected activity; whether values are shared depends on how
  // they were bound.
  private final Provider<IShuttleBusService> shuttleBusServiceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<Gson> gsonProvider;

  public ShuttleBusTimeTableActivity_MembersInjector(
      Provider<IShuttleBusService> shuttleBusServiceProvider,
      Provider<LanguageService> languageServiceProvider, Provider<Gson> gsonProvider) {
    this.shuttleBusServiceProvider = shuttleBusServiceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ShuttleBusTimeTableActivity> create(
      Provider<IShuttleBusService> shuttleBusServiceProvider,
      Provider<LanguageService> languageServiceProvider, Provider<Gson> gsonProvider) {
    return new ShuttleBusTimeTableActivity_MembersInjector(shuttleBusServiceProvider, languageServiceProvider, gsonProvider);
  }

  // Adapts all three javax.inject providers and passes them in constructor order: shuttle bus
  // service, language service, Gson.
  public static MembersInjector<ShuttleBusTimeTableActivity> create(
      javax.inject.Provider<IShuttleBusService> shuttleBusServiceProvider,
      javax.inject.Provider<LanguageService> languageServiceProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new ShuttleBusTimeTableActivity_MembersInjector(Providers.asDaggerProvider(shuttleBusServiceProvider), Providers.asDaggerProvider(languageServiceProvider), Providers.asDaggerProvider(gsonProvider));
  }

  @Override
  public void injectMembers(ShuttleBusTimeTableActivity instance) {
    // The order matters only on failure: if a get throws, the fields after it keep their earlier
    // values.
    injectShuttleBusService(instance, shuttleBusServiceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectShuttleBusService(ShuttleBusTimeTableActivity instance,
      IShuttleBusService shuttleBusService) {
    instance.shuttleBusService = shuttleBusService;
  }

  public static void injectLanguageService(ShuttleBusTimeTableActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  // Stores the Gson reference as given, with no check.
  public static void injectGson(ShuttleBusTimeTableActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
