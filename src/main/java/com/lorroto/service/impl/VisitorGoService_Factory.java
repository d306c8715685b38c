/*
 * Dagger factory that builds a VisitorGoService from an API client, preferences and a Gson
 * instance. get() pulls a value from each of its three providers on every call and passes them to
 * newInstance. One create overload adapts javax.inject providers with Providers.asDaggerProvider,
 * and the other accepts Dagger providers as they are.
 */
package com.lorroto.service.impl;

import com.google.gson.Gson;
import com.lorroto.core.config.LorroToPreference;
import com.lorroto.retrofit.RetrofitAPIs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitorGoService_Factory implements Factory<VisitorGoService> {
  private final Provider<RetrofitAPIs> retrofitAPIsProvider;

  private final Provider<LorroToPreference> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public VisitorGoService_Factory(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider, Provider<Gson> gsonProvider) {
    this.retrofitAPIsProvider = retrofitAPIsProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VisitorGoService get() {
    // The providers are read in the constructor's argument order: API client, preferences, Gson.
    return newInstance(retrofitAPIsProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static VisitorGoService_Factory create(
      javax.inject.Provider<RetrofitAPIs> retrofitAPIsProvider,
      javax.inject.Provider<LorroToPreference> preferencesProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new VisitorGoService_Factory(Providers.asDaggerProvider(retrofitAPIsProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static VisitorGoService_Factory create(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider, Provider<Gson> gsonProvider) {
    return new VisitorGoService_Factory(retrofitAPIsProvider, preferencesProvider, gsonProvider);
  }

  /**
   * Constructs the service directly from ready values, skipping the providers.
   */
  public static VisitorGoService newInstance(RetrofitAPIs retrofitAPIs,
      LorroToPreference preferences, Gson gson) {
    return new VisitorGoService(retrofitAPIs, preferences, gson);
  }
}
