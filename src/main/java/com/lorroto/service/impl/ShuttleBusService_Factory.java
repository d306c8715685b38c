/*
 * Builds ShuttleBusService objects for dependency injection from providers of RetrofitAPIs,
 * LorroToPreference and Gson. The constructor only stores the providers. get() resolves the three
 * at call time and passes them to newInstance, so each call constructs a new ShuttleBusService.
 * The create overloads differ only in whether the javax.inject providers are first adapted with
 * Providers.asDaggerProvider.
 */
package com.lorroto.service.impl;

import com.google.gson.Gson;
import com.lorroto.core.config.LorroToPreference;
import com.lorroto.retrofit.RetrofitAPIs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShuttleBusService_Factory implements Factory<ShuttleBusService> {
  private final Provider<RetrofitAPIs> retrofitAPIsProvider;

  private final Provider<LorroToPreference> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public ShuttleBusService_Factory(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider, Provider<Gson> gsonProvider) {
    this.retrofitAPIsProvider = retrofitAPIsProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ShuttleBusService get() {
    // The providers are queried in order: Retrofit APIs, then preferences, then Gson. If one
    // throws, the rest are skipped.
    return newInstance(retrofitAPIsProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static ShuttleBusService_Factory create(javax.inject.Provider<RetrofitAPIs> retrofitAPIsProvider,
      javax.inject.Provider<LorroToPreference> preferencesProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new ShuttleBusService_Factory(Providers.asDaggerProvider(retrofitAPIsProvider),
        Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static ShuttleBusService_Factory create(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider, Provider<Gson> gsonProvider) {
    return new ShuttleBusService_Factory(retrofitAPIsProvider, preferencesProvider, gsonProvider);
  }

  /**
   * Static, so the service can be built from resolved values without providers; arguments are
   * forwarded positionally to the ShuttleBusService constructor.
   */
  public static ShuttleBusService newInstance(RetrofitAPIs retrofitAPIs,
      LorroToPreference preferences, Gson gson) {
    return new ShuttleBusService(retrofitAPIs, preferences, gson);
  }
}
