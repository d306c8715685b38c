/*
 * Dagger factory that builds a VisitorRecordsService from an API client, preferences and a Gson
 * instance. Each get() call reads all three providers and passes the values to newInstance, which
 * calls the constructor. The two create overloads take either javax.inject providers, wrapped with
 * Providers.asDaggerProvider, or Dagger providers used as they are.
 */
package com.lorroto.service.impl;

import com.google.gson.Gson;
import com.lorroto.core.config.LorroToPreference;
import com.lorroto.retrofit.RetrofitAPIs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitorRecordsService_Factory implements Factory<VisitorRecordsService> {
  private final Provider<RetrofitAPIs> retrofitAPIsProvider;

  private final Provider<LorroToPreference> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  public VisitorRecordsService_Factory(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider, Provider<Gson> gsonProvider) {
    this.retrofitAPIsProvider = retrofitAPIsProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public VisitorRecordsService get() {
    // The argument order must match the VisitorRecordsService constructor: API client,
    // preferences, Gson.
    return newInstance(retrofitAPIsProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static VisitorRecordsService_Factory create(
      javax.inject.Provider<RetrofitAPIs> retrofitAPIsProvider,
      javax.inject.Provider<LorroToPreference> preferencesProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Each javax.inject provider is wrapped so that the fields keep one Dagger provider type.
    return new VisitorRecordsService_Factory(Providers.asDaggerProvider(retrofitAPIsProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static VisitorRecordsService_Factory create(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider, Provider<Gson> gsonProvider) {
    return new VisitorRecordsService_Factory(retrofitAPIsProvider, preferencesProvider, gsonProvider);
  }

  public static VisitorRecordsService newInstance(RetrofitAPIs retrofitAPIs,
      LorroToPreference preferences, Gson gson) {
    return new VisitorRecordsService(retrofitAPIs, preferences, gson);
  }
}
