/*
 * Supplies a SettingsPropertyListActivity with its preference object and property service from two
 * Dagger providers. The providers are fixed at construction. injectMembers reads each one in turn
 * and hands the values to static setters that write the activity's fields.
 */
package com.lorroto.core.activity;

import com.lorroto.core.config.LorroToPreference;
import com.lorroto.service.IPropertyService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsPropertyListActivity_MembersInjector implements MembersInjector<SettingsPropertyListActivity> {
  // Held for the injector's lifetime and read once per injected activity.
  private final Provider<LorroToPreference> preferenceProvider;

  private final Provider<IPropertyService> propertyServiceProvider;

  public SettingsPropertyListActivity_MembersInjector(
      Provider<LorroToPreference> preferenceProvider,
      Provider<IPropertyService> propertyServiceProvider) {
    this.preferenceProvider = preferenceProvider;
    this.propertyServiceProvider = propertyServiceProvider;
  }

  public static MembersInjector<SettingsPropertyListActivity> create(
      Provider<LorroToPreference> preferenceProvider,
      Provider<IPropertyService> propertyServiceProvider) {
    return new SettingsPropertyListActivity_MembersInjector(preferenceProvider, propertyServiceProvider);
  }

  // Adapts both javax.inject providers, preference first and property service second, matching the
  // constructor.
  public static MembersInjector<SettingsPropertyListActivity> create(
      javax.inject.Provider<LorroToPreference> preferenceProvider,
      javax.inject.Provider<IPropertyService> propertyServiceProvider) {
    return new SettingsPropertyListActivity_MembersInjector(Providers.asDaggerProvider(preferenceProvider), Providers.asDaggerProvider(propertyServiceProvider));
  }

  @Override
  public void injectMembers(SettingsPropertyListActivity instance) {
    // preference is set before propertyService; an exception from the first get skips the second.
    injectPreference(instance, preferenceProvider.get());
    injectPropertyService(instance, propertyServiceProvider.get());
  }

  public static void injectPreference(SettingsPropertyListActivity instance,
      LorroToPreference preference) {
    instance.preference = preference;
  }

  // Writes the field directly and can be called without a provider.
  public static void injectPropertyService(SettingsPropertyListActivity instance,
      IPropertyService propertyService) {
    instance.propertyService = propertyService;
  }
}
