/*
 * Builds LanguageService objects for dependency injection from a Context provider and a
 * LorroToPreference provider. The constructor only stores the providers; nothing is resolved until
 * get(), which queries both and passes the results to newInstance. Because newInstance calls the
 * constructor directly, every get() call yields a new LanguageService built from whatever the
 * providers return at that moment.
 */
package com.lorroto.service;

import android.content.Context;

import com.lorroto.core.config.LorroToPreference;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LanguageService_Factory implements Factory<LanguageService> {
  private final Provider<Context> contextProvider;

  private final Provider<LorroToPreference> appPreferenceProvider;

  public LanguageService_Factory(Provider<Context> contextProvider,
      Provider<LorroToPreference> appPreferenceProvider) {
    this.contextProvider = contextProvider;
    this.appPreferenceProvider = appPreferenceProvider;
  }

  @Override
  public LanguageService get() {
    return newInstance(contextProvider.get(), appPreferenceProvider.get());
  }

  public static LanguageService_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<LorroToPreference> appPreferenceProvider) {
    // Each javax.inject provider is adapted separately, keeping the argument order the constructor
    // expects: context first, preference second.
    return new LanguageService_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(appPreferenceProvider));
  }

  public static LanguageService_Factory create(Provider<Context> contextProvider,
      Provider<LorroToPreference> appPreferenceProvider) {
    return new LanguageService_Factory(contextProvider, appPreferenceProvider);
  }

  /**
   * Static, so a LanguageService can be built from ready values without any providers.
   */
  public static LanguageService newInstance(Context context,
      LorroToPreference appPreference) {
    return new LanguageService(context, appPreference);
  }
}
