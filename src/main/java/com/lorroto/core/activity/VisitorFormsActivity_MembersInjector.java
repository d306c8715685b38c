/*
 * Fills the two fragment fields of a VisitorFormsActivity from providers held since construction.
 * injectMembers pulls one fragment from each provider per call and hands it to a static setter.
 * Callers can also use a setter on its own to set a single field. Each call asks the providers
 * again, so whether an activity gets a fresh fragment or a shared one depends on the providers
 * passed in.
 */
package com.lorroto.core.activity;

import com.lorroto.core.fragment.RegurlarlyVisitorFormFragment;
import com.lorroto.core.fragment.SingleVisitorFormFragment;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitorFormsActivity_MembersInjector implements MembersInjector<VisitorFormsActivity> {
  private final Provider<RegurlarlyVisitorFormFragment> regurlarlyVisitorFormFragmentProvider;

  private final Provider<SingleVisitorFormFragment> singleVisitorFormFragmentProvider;

  public VisitorFormsActivity_MembersInjector(
      Provider<RegurlarlyVisitorFormFragment> regurlarlyVisitorFormFragmentProvider,
      Provider<SingleVisitorFormFragment> singleVisitorFormFragmentProvider) {
    this.regurlarlyVisitorFormFragmentProvider = regurlarlyVisitorFormFragmentProvider;
    this.singleVisitorFormFragmentProvider = singleVisitorFormFragmentProvider;
  }

  /**
   * Takes dagger.internal providers as they are. The overload below accepts javax.inject providers
   * and wraps each with Providers.asDaggerProvider before building the same injector.
   */
  public static MembersInjector<VisitorFormsActivity> create(
      Provider<RegurlarlyVisitorFormFragment> regurlarlyVisitorFormFragmentProvider,
      Provider<SingleVisitorFormFragment> singleVisitorFormFragmentProvider) {
    return new VisitorFormsActivity_MembersInjector(regurlarlyVisitorFormFragmentProvider, singleVisitorFormFragmentProvider);
  }

  public static MembersInjector<VisitorFormsActivity> create(
      javax.inject.Provider<RegurlarlyVisitorFormFragment> regurlarlyVisitorFormFragmentProvider,
      javax.inject.Provider<SingleVisitorFormFragment> singleVisitorFormFragmentProvider) {
    return new VisitorFormsActivity_MembersInjector(Providers.asDaggerProvider(regurlarlyVisitorFormFragmentProvider), Providers.asDaggerProvider(singleVisitorFormFragmentProvider));
  }

  @Override
  public void injectMembers(VisitorFormsActivity instance) {
    // The regular-visitor fragment is set before the single-visitor one; if the first provider's
    // get() throws, the second field is never assigned.
    injectRegurlarlyVisitorFormFragment(instance, regurlarlyVisitorFormFragmentProvider.get());
    injectSingleVisitorFormFragment(instance, singleVisitorFormFragmentProvider.get());
  }

  public static void injectRegurlarlyVisitorFormFragment(VisitorFormsActivity instance,
      RegurlarlyVisitorFormFragment regurlarlyVisitorFormFragment) {
    instance.regurlarlyVisitorFormFragment = regurlarlyVisitorFormFragment;
  }

  public static void injectSingleVisitorFormFragment(VisitorFormsActivity instance,
      SingleVisitorFormFragment singleVisitorFormFragment) {
    instance.singleVisitorFormFragment = singleVisitorFormFragment;
  }
}
