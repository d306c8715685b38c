/*
 * Supplies a LauncherActivity with a LorroToPreference, a LanguageService and an
 * IUserAccountService. Either create overload builds the injector from three providers.
 * injectMembers fetches one value from each and passes it to the matching static setter, which
 * assigns the activity field directly.
 */
package com.lorroto.core.activity;

import com.lorroto.core.config.LorroToPreference;
import com.lorroto.service.IUserAccountService;
import com.lorroto.service.LanguageService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<LorroToPreference> preferenceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<IUserAccountService> userAccountServiceProvider;

  // Keeps the three providers as given. None is checked for null, so a missing one fails later
  // inside injectMembers.
  public LauncherActivity_MembersInjector(Provider<LorroToPreference> preferenceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<IUserAccountService> userAccountServiceProvider) {
    this.preferenceProvider = preferenceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.userAccountServiceProvider = userAccountServiceProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<LorroToPreference> preferenceProvider,
      Provider<LanguageService> languageServiceProvider,
      Provider<IUserAccountService> userAccountServiceProvider) {
    return new LauncherActivity_MembersInjector(preferenceProvider, languageServiceProvider, userAccountServiceProvider);
  }

  // Adapts each javax.inject provider with Providers.asDaggerProvider so both overloads share one
  // constructor.
  public static MembersInjector<LauncherActivity> create(
      javax.inject.Provider<LorroToPreference> preferenceProvider,
      javax.inject.Provider<LanguageService> languageServiceProvider,
      javax.inject.Provider<IUserAccountService> userAccountServiceProvider) {
    return new LauncherActivity_MembersInjector(Providers.asDaggerProvider(preferenceProvider),
        Providers.asDaggerProvider(languageServiceProvider),
        Providers.asDaggerProvider(userAccountServiceProvider));
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // The order is preference, language service, then user account service. If the language
    // provider throws, only preference has been set on the activity.
    injectPreference(instance, preferenceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectUserAccountService(instance, userAccountServiceProvider.get());
  }

  // Can be called alone to set the preference field without building an injector.
  public static void injectPreference(LauncherActivity instance,
      LorroToPreference preference) {
    instance.preference = preference;
  }

  public static void injectLanguageService(LauncherActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  // Assigns without checks, so a null service is stored as is.
  public static void injectUserAccountService(LauncherActivity instance,
      IUserAccountService userAccountService) {
    instance.userAccountService = userAccountService;
  }
}
