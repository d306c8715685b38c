/*
 * Builds InterestClassesService objects for dependency injection from a RetrofitAPIs provider and
 * a LorroToPreference provider. get() resolves both at call time and passes them to newInstance,
 * so each call returns a newly constructed service. The create overloads differ only in whether
 * the providers need adapting from javax.inject.
 */
package com.lorroto.service.impl;

import com.lorroto.core.config.LorroToPreference;
import com.lorroto.retrofit.RetrofitAPIs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InterestClassesService_Factory implements Factory<InterestClassesService> {
  private final Provider<RetrofitAPIs> retrofitAPIsProvider;

  private final Provider<LorroToPreference> appPreferenceProvider;

  public InterestClassesService_Factory(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> appPreferenceProvider) {
    this.retrofitAPIsProvider = retrofitAPIsProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public InterestClassesService get() {
    // The RetrofitAPIs provider is queried before the preference provider; if it throws, the
    // preference provider is never called.
    return newInstance(retrofitAPIsProvider.get(), appPreferenceProvider.get());
  }

  public static InterestClassesService_Factory create(javax.inject.Provider<RetrofitAPIs> retrofitAPIsProvider,
      javax.inject.Provider<LorroToPreference> appPreferenceProvider) {
    // Each javax.inject provider is converted with Providers.asDaggerProvider so the fields hold
    // only Dagger providers.
    return new InterestClassesService_Factory(Providers.asDaggerProvider(retrofitAPIsProvider),
        Providers.asDaggerProvider(appPreferenceProvider));
  }

  public static InterestClassesService_Factory create(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> appPreferenceProvider) {
    return new InterestClassesService_Factory(retrofitAPIsProvider, appPreferenceProvider);
  }

  /**
   * Usable without providers when the two dependencies are already at hand.
   */
  public static InterestClassesService newInstance(RetrofitAPIs retrofitAPIs,
      LorroToPreference appPreference) {
    return new InterestClassesService(retrofitAPIs, appPreference);
  }
}
