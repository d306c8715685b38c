/*
 * Supplies a VisitorRecordsActivity with its records service and a Gson instance, both taken from
 * providers given to the constructor. injectMembers fetches the service first, then Gson. It
 * writes each through a static setter that assigns the activity's field directly.
 */
package com.lorroto.core.activity;

import com.google.gson.Gson;
import com.lorroto.service.IVisitorRecordsService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VisitorRecordsActivity_MembersInjector implements MembersInjector<VisitorRecordsActivity> {
  private final Provider<IVisitorRecordsService> visitorServiceProvider;

  private final Provider<Gson> gsonProvider;

  public VisitorRecordsActivity_MembersInjector(
      Provider<IVisitorRecordsService> visitorServiceProvider, Provider<Gson> gsonProvider) {
    this.visitorServiceProvider = visitorServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<VisitorRecordsActivity> create(
      Provider<IVisitorRecordsService> visitorServiceProvider, Provider<Gson> gsonProvider) {
    return new VisitorRecordsActivity_MembersInjector(visitorServiceProvider, gsonProvider);
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider so both overloads end in the
   * same constructor.
   */
  public static MembersInjector<VisitorRecordsActivity> create(
      javax.inject.Provider<IVisitorRecordsService> visitorServiceProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new VisitorRecordsActivity_MembersInjector(Providers.asDaggerProvider(visitorServiceProvider), Providers.asDaggerProvider(gsonProvider));
  }

  @Override
  public void injectMembers(VisitorRecordsActivity instance) {
    injectVisitorService(instance, visitorServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectVisitorService(VisitorRecordsActivity instance,
      IVisitorRecordsService visitorService) {
    // Direct assignment needs the activity's field to be non-private and reachable from this
    // package; renaming or hiding that field breaks this setter.
    instance.visitorService = visitorService;
  }

  public static void injectGson(VisitorRecordsActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
