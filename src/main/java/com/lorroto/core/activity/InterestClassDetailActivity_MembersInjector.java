/*
 * Gives an InterestClassDetailActivity its Gson instance. The injector keeps one Gson provider,
 * and injectMembers takes a value from it and stores it through injectGson.
 */
package com.lorroto.core.activity;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterestClassDetailActivity_MembersInjector implements MembersInjector<InterestClassDetailActivity> {
  private final Provider<Gson> gsonProvider;

  public InterestClassDetailActivity_MembersInjector(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<InterestClassDetailActivity> create(Provider<Gson> gsonProvider) {
    return new InterestClassDetailActivity_MembersInjector(gsonProvider);
  }

  // Adapts a javax.inject provider with Providers.asDaggerProvider before construction.
  public static MembersInjector<InterestClassDetailActivity> create(
      javax.inject.Provider<Gson> gsonProvider) {
    return new InterestClassDetailActivity_MembersInjector(Providers.asDaggerProvider(gsonProvider));
  }

  @Override
  public void injectMembers(InterestClassDetailActivity instance) {
    injectGson(instance, gsonProvider.get());
  }

  // Direct field write that can also be called without an injector. A null gson is stored
  // unchanged.
  public static void injectGson(InterestClassDetailActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
