/*
 * Builds ClubHouseService objects for dependency injection from providers of RetrofitAPIs,
 * LorroToPreference, LanguageService and Gson. get() resolves the four providers in that order and
 * hands the values to newInstance, which constructs a new service on every call. A
 * LanguageService_Factory is itself a Dagger provider, so it can be passed as
 * languageServiceProvider. In that case each ClubHouseService built here gets its own new
 * LanguageService.
 */
package com.lorroto.service.impl;

import com.google.gson.Gson;
import com.lorroto.core.config.LorroToPreference;
import com.lorroto.retrofit.RetrofitAPIs;
import com.lorroto.service.LanguageService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ClubHouseService_Factory implements Factory<ClubHouseService> {
  private final Provider<RetrofitAPIs> retrofitAPIsProvider;

  private final Provider<LorroToPreference> preferencesProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<Gson> gsonProvider;

  public ClubHouseService_Factory(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider,
      Provider<LanguageService> languageServiceProvider, Provider<Gson> gsonProvider) {
    this.retrofitAPIsProvider = retrofitAPIsProvider;
    this.preferencesProvider = preferencesProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ClubHouseService get() {
    // Because each provider is resolved anew on every call, two ClubHouseService instances share a
    // dependency only if its provider returns the same object twice.
    return newInstance(retrofitAPIsProvider.get(), preferencesProvider.get(), languageServiceProvider.get(), gsonProvider.get());
  }

  public static ClubHouseService_Factory create(javax.inject.Provider<RetrofitAPIs> retrofitAPIsProvider,
      javax.inject.Provider<LorroToPreference> preferencesProvider,
      javax.inject.Provider<LanguageService> languageServiceProvider, javax.inject.Provider<Gson> gsonProvider) {
    // The four javax.inject providers are wrapped one by one, in the same order as the constructor
    // parameters.
    return new ClubHouseService_Factory(Providers.asDaggerProvider(retrofitAPIsProvider),
        Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(languageServiceProvider),
        Providers.asDaggerProvider(gsonProvider));
  }

  public static ClubHouseService_Factory create(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider,
      Provider<LanguageService> languageServiceProvider, Provider<Gson> gsonProvider) {
    return new ClubHouseService_Factory(retrofitAPIsProvider, preferencesProvider, languageServiceProvider, gsonProvider);
  }

  /**
   * A static entry point for building the service from already-resolved values, bypassing the
   * providers.
   */
  public static ClubHouseService newInstance(RetrofitAPIs retrofitAPIs,
      LorroToPreference preferences, LanguageService languageService, Gson gson) {
    return new ClubHouseService(retrofitAPIs, preferences, languageService, gson);
  }
}
