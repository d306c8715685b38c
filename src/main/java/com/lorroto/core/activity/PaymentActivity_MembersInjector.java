/*
 * Gives a PaymentActivity its preference object, stored in the field appConfig, and its language
 * service, both supplied by Dagger providers. Each injectMembers call fetches from both providers
 * and passes the values to static setters. Those setters can also be called to set one field at a
 * time.
 */
package com.lorroto.core.activity;

import com.lorroto.core.config.LorroToPreference;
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
public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {
  // Yields LorroToPreference values, which are assigned to the activity's appConfig field even
  // though the names differ.
  private final Provider<LorroToPreference> appConfigProvider;

  private final Provider<LanguageService> languageServiceProvider;

  public PaymentActivity_MembersInjector(Provider<LorroToPreference> appConfigProvider,
      Provider<LanguageService> languageServiceProvider) {
    this.appConfigProvider = appConfigProvider;
    this.languageServiceProvider = languageServiceProvider;
  }

  public static MembersInjector<PaymentActivity> create(
      Provider<LorroToPreference> appConfigProvider,
      Provider<LanguageService> languageServiceProvider) {
    return new PaymentActivity_MembersInjector(appConfigProvider, languageServiceProvider);
  }

  // Lets callers holding javax.inject providers build the same injector by adapting each provider
  // first.
  public static MembersInjector<PaymentActivity> create(
      javax.inject.Provider<LorroToPreference> appConfigProvider,
      javax.inject.Provider<LanguageService> languageServiceProvider) {
    return new PaymentActivity_MembersInjector(Providers.asDaggerProvider(appConfigProvider), Providers.asDaggerProvider(languageServiceProvider));
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    // appConfig is assigned before languageService; if the first get fails, both fields stay
    // unset.
    injectAppConfig(instance, appConfigProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
  }

  public static void injectAppConfig(PaymentActivity instance, LorroToPreference appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectLanguageService(PaymentActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }
}
