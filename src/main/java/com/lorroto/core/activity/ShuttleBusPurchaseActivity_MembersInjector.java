/*
 * Sets the shuttleBusService field of a ShuttleBusPurchaseActivity from a Dagger provider held
 * since construction. injectMembers calls the provider and passes the result to the static setter.
 * The setter can also set the field directly.
 */
package com.lorroto.core.activity;

import com.lorroto.service.IShuttleBusService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShuttleBusPurchaseActivity_MembersInjector implements MembersInjector<ShuttleBusPurchaseActivity> {
  // Read again on every injectMembers call.
  private final Provider<IShuttleBusService> shuttleBusServiceProvider;

  public ShuttleBusPurchaseActivity_MembersInjector(
      Provider<IShuttleBusService> shuttleBusServiceProvider) {
    this.shuttleBusServiceProvider = shuttleBusServiceProvider;
  }

  public static MembersInjector<ShuttleBusPurchaseActivity> create(
      Provider<IShuttleBusService> shuttleBusServiceProvider) {
    return new ShuttleBusPurchaseActivity_MembersInjector(shuttleBusServiceProvider);
  }

  // Wraps a javax.inject provider so it fits the constructor.
  public static MembersInjector<ShuttleBusPurchaseActivity> create(
      javax.inject.Provider<IShuttleBusService> shuttleBusServiceProvider) {
    return new ShuttleBusPurchaseActivity_MembersInjector(Providers.asDaggerProvider(shuttleBusServiceProvider));
  }

  @Override
  public void injectMembers(ShuttleBusPurchaseActivity instance) {
    // The provider is resolved here, at injection time.
    injectShuttleBusService(instance, shuttleBusServiceProvider.get());
  }

  // Assigns the given service as is, including null.
  public static void injectShuttleBusService(ShuttleBusPurchaseActivity instance,
      IShuttleBusService shuttleBusService) {
    instance.shuttleBusService = shuttleBusService;
  }
}
