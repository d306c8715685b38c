/*
 * Builds PropertyService objects for dependency injection from six providers: Context,
 * RetrofitAPIs, LorroToPreference, IUserAccountService, AppDatabase and Gson. The constructor only
 * stores the providers, so nothing is resolved until get(). get() queries all six in that order
 * and passes the values to newInstance, which constructs a new PropertyService on every call. The
 * user-account dependency is typed by the IUserAccountService interface, so any implementation
 * whose provider is supplied here is used. The javax.inject create overload wraps each of the six
 * providers with Providers.asDaggerProvider; the other passes them through unchanged.
 */
package com.lorroto.service.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.lorroto.core.config.LorroToPreference;
import com.lorroto.database.AppDatabase;
import com.lorroto.retrofit.RetrofitAPIs;
import com.lorroto.service.IUserAccountService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PropertyService_Factory implements Factory<PropertyService> {
  private final Provider<Context> contextProvider;

  private final Provider<RetrofitAPIs> retrofitAPIsProvider;

  private final Provider<LorroToPreference> preferencesProvider;

  /**
   * Typed by the interface rather than a concrete class, so the implementation is chosen by
   * whoever supplies this provider.
   */
  private final Provider<IUserAccountService> userAccountServiceProvider;

  private final Provider<AppDatabase> dbProvider;

  private final Provider<Gson> gsonProvider;

  public PropertyService_Factory(Provider<Context> contextProvider,
      Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider,
      Provider<IUserAccountService> userAccountServiceProvider, Provider<AppDatabase> dbProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.retrofitAPIsProvider = retrofitAPIsProvider;
    this.preferencesProvider = preferencesProvider;
    this.userAccountServiceProvider = userAccountServiceProvider;
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PropertyService get() {
    // Arguments are evaluated left to right, so the Context provider runs first and Gson last; an
    // exception from any provider stops later providers and no service is built.
    return newInstance(contextProvider.get(), retrofitAPIsProvider.get(), preferencesProvider.get(), userAccountServiceProvider.get(), dbProvider.get(), gsonProvider.get());
  }

  public static PropertyService_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RetrofitAPIs> retrofitAPIsProvider,
      javax.inject.Provider<LorroToPreference> preferencesProvider,
      javax.inject.Provider<IUserAccountService> userAccountServiceProvider,
      javax.inject.Provider<AppDatabase> dbProvider, javax.inject.Provider<Gson> gsonProvider) {
    // Wrapping keeps the six providers in constructor order, from context first to Gson last.
    return new PropertyService_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(retrofitAPIsProvider), Providers.asDaggerProvider(preferencesProvider),
        Providers.asDaggerProvider(userAccountServiceProvider), Providers.asDaggerProvider(dbProvider),
        Providers.asDaggerProvider(gsonProvider));
  }

  public static PropertyService_Factory create(Provider<Context> contextProvider,
      Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> preferencesProvider,
      Provider<IUserAccountService> userAccountServiceProvider, Provider<AppDatabase> dbProvider,
      Provider<Gson> gsonProvider) {
    return new PropertyService_Factory(contextProvider, retrofitAPIsProvider, preferencesProvider, userAccountServiceProvider, dbProvider, gsonProvider);
  }

  /**
   * The six values are forwarded positionally, so this parameter order must match the
   * PropertyService constructor.
   */
  public static PropertyService newInstance(Context context, RetrofitAPIs retrofitAPIs,
      LorroToPreference preferences, IUserAccountService userAccountService, AppDatabase db,
      Gson gson) {
    return new PropertyService(context, retrofitAPIs, preferences, userAccountService, db, gson);
  }
}
