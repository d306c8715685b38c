package com.lorroto.core.config;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a new LorroToPreference on every get() and keeps no instance, so any sharing
 * depends on how this factory is held.
 */
public final class LorroToPreference_Factory implements Factory<LorroToPreference> {
  private final Provider<Context> contextProvider;

  public LorroToPreference_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LorroToPreference get() {
    return newInstance(contextProvider.get());
  }

  public static LorroToPreference_Factory create(
      javax.inject.Provider<Context> contextProvider) {
    return new LorroToPreference_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static LorroToPreference_Factory create(Provider<Context> contextProvider) {
    return new LorroToPreference_Factory(contextProvider);
  }

  /**
   * Lets a caller build the preference directly when a Context is already at hand.
   */
  public static LorroToPreference newInstance(Context context) {
    return new LorroToPreference(context);
  }
}
