/*
 * Dagger factory that builds a UserAccountService from five injected dependencies. It keeps one
 * provider for each dependency, and get() asks every provider for a value each time it is called,
 * then hands the values to newInstance in constructor order. The two create overloads differ only
 * in provider type: one wraps javax.inject providers with Providers.asDaggerProvider, and the
 * other takes Dagger providers directly. newInstance lets callers construct the service from ready
 * values without providers.
 */
package com.lorroto.service.impl;

import android.content.Context;

import com.lorroto.core.config.LorroToPreference;
import com.lorroto.database.AppDatabase;
import com.lorroto.retrofit.RetrofitAPIs;
import com.lorroto.service.LanguageService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserAccountService_Factory implements Factory<UserAccountService> {
  private final Provider<Context> contextProvider;

  private final Provider<RetrofitAPIs> retrofitAPIsProvider;

  private final Provider<LorroToPreference> preferencesProvider;

  private final Provider<LanguageService> languageServiceProvider;

  private final Provider<AppDatabase> dbProvider;

  public UserAccountService_Factory(Provider<Context> contextProvider,
      Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider,
      Provider<LanguageService> languageServiceProvider, Provider<AppDatabase> dbProvider) {
    this.contextProvider = contextProvider;
    this.retrofitAPIsProvider = retrofitAPIsProvider;
    this.preferencesProvider = preferencesProvider;
    this.languageServiceProvider = languageServiceProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public UserAccountService get() {
    // The arguments must stay in the constructor's order: context, API client, preferences,
    // language service, database; each provider's get() runs in that order.
    return newInstance(contextProvider.get(), retrofitAPIsProvider.get(), preferencesProvider.get(), languageServiceProvider.get(), dbProvider.get());
  }

  public static UserAccountService_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RetrofitAPIs> retrofitAPIsProvider,
      javax.inject.Provider<LorroToPreference> preferencesProvider,
      javax.inject.Provider<LanguageService> languageServiceProvider,
      javax.inject.Provider<AppDatabase> dbProvider) {
    // Wraps each javax.inject provider as a Dagger provider so that both overloads store the same
    // field type.
    return new UserAccountService_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(retrofitAPIsProvider), Providers.asDaggerProvider(preferencesProvider), Providers.asDaggerProvider(languageServiceProvider), Providers.asDaggerProvider(dbProvider));
  }

  public static UserAccountService_Factory create(Provider<Context> contextProvider,
      Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider,
      Provider<LanguageService> languageServiceProvider, Provider<AppDatabase> dbProvider) {
    return new UserAccountService_Factory(contextProvider, retrofitAPIsProvider, preferencesProvider, languageServiceProvider, dbProvider);
  }

  public static UserAccountService newInstance(Context context, RetrofitAPIs retrofitAPIs,
      LorroToPreference preferences, LanguageService languageService, AppDatabase db) {
    return new UserAccountService(context, retrofitAPIs, preferences, languageService, db);
  }
}
