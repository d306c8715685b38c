/*
 * Fills the appConfig and gson fields of a FirebaseMessagingService that is created elsewhere
 * rather than by this class. injectMembers pulls one value from each provider and hands it to the
 * static setters, which write the fields directly and can also be called on their own.
 */
package com.lorroto.core.service;

import com.google.gson.Gson;
import com.lorroto.core.config.LorroToPreference;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FirebaseMessagingService_MembersInjector implements MembersInjector<FirebaseMessagingService> {
  private final Provider<LorroToPreference> appConfigProvider;

  private final Provider<Gson> gsonProvider;

  public FirebaseMessagingService_MembersInjector(
      Provider<LorroToPreference> appConfigProvider, Provider<Gson> gsonProvider) {
    this.appConfigProvider = appConfigProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FirebaseMessagingService> create(
      Provider<LorroToPreference> appConfigProvider, Provider<Gson> gsonProvider) {
    return new FirebaseMessagingService_MembersInjector(appConfigProvider, gsonProvider);
  }

  public static MembersInjector<FirebaseMessagingService> create(
      javax.inject.Provider<LorroToPreference> appConfigProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Both javax.inject providers are adapted, so the same constructor serves either provider
    // type.
    return new FirebaseMessagingService_MembersInjector(Providers.asDaggerProvider(appConfigProvider), Providers.asDaggerProvider(gsonProvider));
  }

  @Override
  public void injectMembers(FirebaseMessagingService instance) {
    injectAppConfig(instance, appConfigProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectAppConfig(FirebaseMessagingService instance,
      LorroToPreference appConfig) {
    // Assigns the field directly, which requires it to be visible to this class in the same
    // package.
    instance.appConfig = appConfig;
  }

  public static void injectGson(FirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }
}
