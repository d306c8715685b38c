/*
 * Fills four fields of a HomeActivity: a LorroToPreference, an IPropertyService, an
 * IUserAccountService and an AppLoggingService. The injector holds one provider per field, built
 * through either create overload, and injectMembers draws one value from each per call. The static
 * inject methods perform the field writes and can be called directly to set one field alone.
 */
package com.lorroto.core.activity;

import com.lorroto.core.config.LorroToPreference;
import com.lorroto.service.IPropertyService;
import com.lorroto.service.IUserAccountService;
import com.lorroto.service.impl.AppLoggingService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<LorroToPreference> preferenceProvider;

  private final Provider<IPropertyService> propertyServiceProvider;

  private final Provider<IUserAccountService> userAccountServiceProvider;

  // Typed to the concrete AppLoggingService class, unlike the property and account services, which
  // are injected by interface.
  private final Provider<AppLoggingService> appLoggingServiceProvider;

  // Stores the four providers without null checks, so a missing one surfaces as a
  // NullPointerException in injectMembers.
  public HomeActivity_MembersInjector(Provider<LorroToPreference> preferenceProvider,
      Provider<IPropertyService> propertyServiceProvider,
      Provider<IUserAccountService> userAccountServiceProvider,
      Provider<AppLoggingService> appLoggingServiceProvider) {
    this.preferenceProvider = preferenceProvider;
    this.propertyServiceProvider = propertyServiceProvider;
    this.userAccountServiceProvider = userAccountServiceProvider;
    this.appLoggingServiceProvider = appLoggingServiceProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<LorroToPreference> preferenceProvider,
      Provider<IPropertyService> propertyServiceProvider,
      Provider<IUserAccountService> userAccountServiceProvider,
      Provider<AppLoggingService> appLoggingServiceProvider) {
    return new HomeActivity_MembersInjector(preferenceProvider, propertyServiceProvider, userAccountServiceProvider, appLoggingServiceProvider);
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, so the instance always holds
  // dagger.internal.Provider values.
  public static MembersInjector<HomeActivity> create(
      javax.inject.Provider<LorroToPreference> preferenceProvider,
      javax.inject.Provider<IPropertyService> propertyServiceProvider,
      javax.inject.Provider<IUserAccountService> userAccountServiceProvider,
      javax.inject.Provider<AppLoggingService> appLoggingServiceProvider) {
    return new HomeActivity_MembersInjector(Providers.asDaggerProvider(preferenceProvider),
        Providers.asDaggerProvider(propertyServiceProvider),
        Providers.asDaggerProvider(userAccountServiceProvider),
        Providers.asDaggerProvider(appLoggingServiceProvider));
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Fields are filled in a fixed order: preference, property service, user account service,
    // logging service. If the third get throws, for example, the first two fields are already set
    // and the last two are not.
    injectPreference(instance, preferenceProvider.get());
    injectPropertyService(instance, propertyServiceProvider.get());
    injectUserAccountService(instance, userAccountServiceProvider.get());
    injectAppLoggingService(instance, appLoggingServiceProvider.get());
  }

  public static void injectPreference(HomeActivity instance,
      LorroToPreference preference) {
    instance.preference = preference;
  }

  public static void injectPropertyService(HomeActivity instance,
      IPropertyService propertyService) {
    instance.propertyService = propertyService;
  }

  public static void injectUserAccountService(HomeActivity instance,
      IUserAccountService userAccountService) {
    instance.userAccountService = userAccountService;
  }

  // Writes the field directly, so it must not be private in HomeActivity.
  public static void injectAppLoggingService(HomeActivity instance,
      AppLoggingService appLoggingService) {
    instance.appLoggingService = appLoggingService;
  }
}
