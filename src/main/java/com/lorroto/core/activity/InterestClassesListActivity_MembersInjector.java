/*
 * Hands an InterestClassesListActivity its IInterestClassesService. The injector wraps a single
 * provider, and each injectMembers call reads a value from it and writes the activity field
 * through the static setter.
 */
package com.lorroto.core.activity;

import com.lorroto.service.IInterestClassesService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestClassesListActivity_MembersInjector implements MembersInjector<InterestClassesListActivity> {
  private final Provider<IInterestClassesService> interestClassesServiceProvider;

  public InterestClassesListActivity_MembersInjector(
      Provider<IInterestClassesService> interestClassesServiceProvider) {
    this.interestClassesServiceProvider = interestClassesServiceProvider;
  }

  public static MembersInjector<InterestClassesListActivity> create(
      Provider<IInterestClassesService> interestClassesServiceProvider) {
    return new InterestClassesListActivity_MembersInjector(interestClassesServiceProvider);
  }

  // Same as the other overload after wrapping the javax.inject provider with
  // Providers.asDaggerProvider.
  public static MembersInjector<InterestClassesListActivity> create(
      javax.inject.Provider<IInterestClassesService> interestClassesServiceProvider) {
    return new InterestClassesListActivity_MembersInjector(Providers.asDaggerProvider(interestClassesServiceProvider));
  }

  @Override
  public void injectMembers(InterestClassesListActivity instance) {
    // The provider is asked on every call, so injecting two activities gives whatever the binding
    // returns for two separate requests.
    injectInterestClassesService(instance, interestClassesServiceProvider.get());
  }

  public static void injectInterestClassesService(InterestClassesListActivity instance,
      IInterestClassesService interestClassesService) {
    // The field must be visible in this package for this assignment to compile.
    instance.interestClassesService = interestClassesService;
  }
}
