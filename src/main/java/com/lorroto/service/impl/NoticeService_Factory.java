/*
 * Builds NoticeService objects for dependency injection from providers of RetrofitAPIs,
 * LorroToPreference and AppDatabase. get() resolves the three providers in that order and passes
 * them to newInstance, which constructs a new service on every call. If an
 * AppDatabaseModule_ProvideDatabaseFactory is passed in directly as dbProvider, each get() here
 * calls the module's provideDatabase again.
 */
package com.lorroto.service.impl;

import com.lorroto.core.config.LorroToPreference;
import com.lorroto.database.AppDatabase;
import com.lorroto.retrofit.RetrofitAPIs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NoticeService_Factory implements Factory<NoticeService> {
  private final Provider<RetrofitAPIs> retrofitAPIsProvider;

  private final Provider<LorroToPreference> appPreferencesProvider;

  private final Provider<AppDatabase> dbProvider;

  public NoticeService_Factory(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> appPreferencesProvider,
      Provider<AppDatabase> dbProvider) {
    this.retrofitAPIsProvider = retrofitAPIsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public NoticeService get() {
    // Each dependency is fetched at call time, not when the factory is built, so a provider can
    // change what it returns between calls.
    return newInstance(retrofitAPIsProvider.get(), appPreferencesProvider.get(), dbProvider.get());
  }

  public static NoticeService_Factory create(javax.inject.Provider<RetrofitAPIs> retrofitAPIsProvider,
      javax.inject.Provider<LorroToPreference> appPreferencesProvider,
      javax.inject.Provider<AppDatabase> dbProvider) {
    // The three javax.inject providers are wrapped individually, in constructor order: Retrofit
    // APIs, preferences, database.
    return new NoticeService_Factory(Providers.asDaggerProvider(retrofitAPIsProvider),
        Providers.asDaggerProvider(appPreferencesProvider), Providers.asDaggerProvider(dbProvider));
  }

  public static NoticeService_Factory create(Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> appPreferencesProvider,
      Provider<AppDatabase> dbProvider) {
    return new NoticeService_Factory(retrofitAPIsProvider, appPreferencesProvider, dbProvider);
  }

  /**
   * Values are forwarded positionally, so this order must match the NoticeService constructor.
   */
  public static NoticeService newInstance(RetrofitAPIs retrofitAPIs,
      LorroToPreference appPreferences, AppDatabase db) {
    return new NoticeService(retrofitAPIs, appPreferences, db);
  }
}
