/*
 * Sets the propertyService field of a SettingsAddPropertyActivity from a Dagger provider, either
 * given at construction or adapted from javax.inject by create. injectMembers fetches the service
 * and assigns it through the static setter.
 */
package com.lorroto.core.activity;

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
public final class SettingsAddPropertyActivity_MembersInjector implements MembersInjector<SettingsAddPropertyActivity> {
  // Resolved once for each activity injected.
  private final Provider<IPropertyService> propertyServiceProvider;

  public SettingsAddPropertyActivity_MembersInjector(
      Provider<IPropertyService> propertyServiceProvider) {
    this.propertyServiceProvider = propertyServiceProvider;
  }

  public static MembersInjector<SettingsAddPropertyActivity> create(
      Provider<IPropertyService> propertyServiceProvider) {
    return new SettingsAddPropertyActivity_MembersInjector(propertyServiceProvider);
  }

  // Wraps the javax.inject provider before building the injector.
  public static MembersInjector<SettingsAddPropertyActivity> create(
      javax.inject.Provider<IPropertyService> propertyServiceProvider) {
    return new SettingsAddPropertyActivity_MembersInjector(Providers.asDaggerProvider(propertyServiceProvider));
  }

  @Override
  public void injectMembers(SettingsAddPropertyActivity instance) {
    // The provider is queried at injection time, not when the injector is built.
    injectPropertyService(instance, propertyServiceProvider.get());
  }

  // Direct assignment with no checks; injectMembers delegates here after calling get.
  public static void injectPropertyService(SettingsAddPropertyActivity instance,
      IPropertyService propertyService) {
    instance.propertyService = propertyService;
  }
}
