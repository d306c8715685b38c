/*
 * Builds AppLoggingService objects for dependency injection from four providers: Context,
 * RetrofitAPIs, LorroToPreference and Gson. The constructor only stores them, so no dependency is
 * created until get() runs. get() resolves all four and passes them to newInstance, which
 * constructs a fresh service on each call. The javax.inject create overload wraps every provider
 * with Providers.asDaggerProvider; the other passes them straight through.
 */
package com.lorroto.service.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.lorroto.core.config.LorroToPreference;
import com.lorroto.retrofit.RetrofitAPIs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppLoggingService_Factory implements Factory<AppLoggingService> {
  private final Provider<Context> contextProvider;

  private final Provider<RetrofitAPIs> retrofitAPIsProvider;

  private final Provider<LorroToPreference> appPreferenceProvider;

  private final Provider<Gson> gsonProvider;

  public AppLoggingService_Factory(Provider<Context> contextProvider,
      Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> appPreferenceProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.retrofitAPIsProvider = retrofitAPIsProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppLoggingService get() {
    // Java evaluates the arguments left to right, so the Context provider is queried first; if any
    // provider throws, the ones after it are not queried and no service is built.
    return newInstance(contextProvider.get(), retrofitAPIsProvider.get(), appPreferenceProvider.get(), gsonProvider.get());
  }

  public static AppLoggingService_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RetrofitAPIs> retrofitAPIsProvider,
      javax.inject.Provider<LorroToPreference> appPreferenceProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new AppLoggingService_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(retrofitAPIsProvider), Providers.asDaggerProvider(appPreferenceProvider),
        Providers.asDaggerProvider(gsonProvider));
  }

  public static AppLoggingService_Factory create(Provider<Context> contextProvider,
      Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> appPreferenceProvider, Provider<Gson> gsonProvider) {
    return new AppLoggingService_Factory(contextProvider, retrofitAPIsProvider, appPreferenceProvider, gsonProvider);
  }

  /**
   * Arguments are passed positionally to the AppLoggingService constructor, so their order here
   * must match it.
   */
  public static AppLoggingService newInstance(Context context, RetrofitAPIs retrofitAPIs,
      LorroToPreference appPreference, Gson gson) {
    return new AppLoggingService(context, retrofitAPIs, appPreference, gson);
  }
}
