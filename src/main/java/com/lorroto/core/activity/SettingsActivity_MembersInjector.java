/*
 * Injects three dependencies into a SettingsActivity: preferences, language service and database.
 * The providers are held in final fields from construction, either passed directly or adapted from
 * javax.inject by the second create. injectMembers resolves each provider and assigns the value
 * through one static setter per field.
 */
package com.lorroto.core.activity;

import com.lorroto.core.config.LorroToPreference;
import com.lorroto.database.AppDatabase;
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
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  // Each provider is asked for a value on every injectMembers call, so one injector can fill many
  // activities.
  private final Provider<LorroToPreference> preferenceProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<AppDatabase> dbProvider;

  public SettingsActivity_MembersInjector(Provider<LorroToPreference> preferenceProvider,
      Provider<LanguageService> languageServiceProvider, Provider<AppDatabase> dbProvider) {
    this.preferenceProvider = preferenceProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<LorroToPreference> preferenceProvider,
      Provider<LanguageService> languageServiceProvider, Provider<AppDatabase> dbProvider) {
    return new SettingsActivity_MembersInjector(preferenceProvider, languageServiceProvider, dbProvider);
  }

  // The three adapted providers go to the constructor in the same order: preference, language
  // service, database.
  public static MembersInjector<SettingsActivity> create(
      javax.inject.Provider<LorroToPreference> preferenceProvider,
      javax.inject.Provider<LanguageService> languageServiceProvider,
      javax.inject.Provider<AppDatabase> dbProvider) {
    return new SettingsActivity_MembersInjector(Providers.asDaggerProvider(preferenceProvider), Providers.asDaggerProvider(languageServiceProvider), Providers.asDaggerProvider(dbProvider));
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The order is preference, language service, database; if any get throws, the fields after it
    // keep their earlier values.
    injectPreference(instance, preferenceProvider.get());
    injectLanguageService(instance, languageServiceProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectPreference(SettingsActivity instance,
      LorroToPreference preference) {
    instance.preference = preference;
  }

  public static void injectLanguageService(SettingsActivity instance,
      LanguageService languageService) {
    instance.languageService = languageService;
  }

  // A null database is stored as given.
  public static void injectDb(SettingsActivity instance, AppDatabase db) {
    instance.db = db;
  }
}
