/*
 * Builds FeedbackService objects for dependency injection from four providers: Context,
 * RetrofitAPIs, LorroToPreference and Gson. The constructor stores the providers without calling
 * them. get() resolves all four and passes them to newInstance, which constructs a new
 * FeedbackService each time. Both create overloads end at the same constructor; the javax.inject
 * one first adapts each provider with Providers.asDaggerProvider.
 */
package com.lorroto.service.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.lorroto.core.config.LorroToPreference;
import com.lorroto.retrofit.RetrofitAPIs;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FeedbackService_Factory implements Factory<FeedbackService> {
  private final Provider<Context> contextProvider;

  private final Provider<RetrofitAPIs> retrofitAPIsProvider;

  private final Provider<LorroToPreference> appPreferenceProvider;

  private final Provider<Gson> gsonProvider;

  public FeedbackService_Factory(Provider<Context> contextProvider,
      Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> appPreferenceProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.retrofitAPIsProvider = retrofitAPIsProvider;
    this.appPreferenceProvider = appPreferenceProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FeedbackService get() {
    // Arguments are evaluated left to right, so a failure in an early provider stops later
    // providers from being queried and no service is created.
    return newInstance(contextProvider.get(), retrofitAPIsProvider.get(), appPreferenceProvider.get(), gsonProvider.get());
  }

  public static FeedbackService_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<RetrofitAPIs> retrofitAPIsProvider,
      javax.inject.Provider<LorroToPreference> appPreferenceProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new FeedbackService_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(retrofitAPIsProvider), Providers.asDaggerProvider(appPreferenceProvider),
        Providers.asDaggerProvider(gsonProvider));
  }

  public static FeedbackService_Factory create(Provider<Context> contextProvider,
      Provider<RetrofitAPIs> retrofitAPIsProvider,
      Provider<LorroToPreference> appPreferenceProvider, Provider<Gson> gsonProvider) {
    return new FeedbackService_Factory(contextProvider, retrofitAPIsProvider, appPreferenceProvider, gsonProvider);
  }

  /**
   * Parameter order must match the FeedbackService constructor, since the values are forwarded
   * positionally.
   */
  public static FeedbackService newInstance(Context context, RetrofitAPIs retrofitAPIs,
      LorroToPreference appPreference, Gson gson) {
    return new FeedbackService(context, retrofitAPIs, appPreference, gson);
  }
}
