/*
 * Injects a Gson instance and a ClubHouseService into a ClubHouseBookingDetailActivity. The create
 * overloads build the injector from two providers. injectMembers reads one value from each, gson
 * first and then the service, and writes them through the static setters.
 */
package com.lorroto.core.activity;

import com.google.gson.Gson;
import com.lorroto.service.impl.ClubHouseService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubHouseBookingDetailActivity_MembersInjector implements MembersInjector<ClubHouseBookingDetailActivity> {
  private final Provider<Gson> gsonProvider;

  // Typed to the concrete ClubHouseService class rather than the IClubHouseService interface used
  // by the other club house injectors, so the binding must supply that class.
  private final Provider<ClubHouseService> clubHouseServiceProvider;

  public ClubHouseBookingDetailActivity_MembersInjector(Provider<Gson> gsonProvider,
      Provider<ClubHouseService> clubHouseServiceProvider) {
    this.gsonProvider = gsonProvider;
    this.clubHouseServiceProvider = clubHouseServiceProvider;
  }

  public static MembersInjector<ClubHouseBookingDetailActivity> create(
      Provider<Gson> gsonProvider, Provider<ClubHouseService> clubHouseServiceProvider) {
    return new ClubHouseBookingDetailActivity_MembersInjector(gsonProvider, clubHouseServiceProvider);
  }

  public static MembersInjector<ClubHouseBookingDetailActivity> create(
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<ClubHouseService> clubHouseServiceProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before reaching the
    // constructor.
    return new ClubHouseBookingDetailActivity_MembersInjector(Providers.asDaggerProvider(gsonProvider),
        Providers.asDaggerProvider(clubHouseServiceProvider));
  }

  @Override
  public void injectMembers(ClubHouseBookingDetailActivity instance) {
    injectGson(instance, gsonProvider.get());
    injectClubHouseService(instance, clubHouseServiceProvider.get());
  }

  public static void injectGson(ClubHouseBookingDetailActivity instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectClubHouseService(ClubHouseBookingDetailActivity instance,
      ClubHouseService clubHouseService) {
    // Direct field assignment, so the activity field must be visible within this package.
    instance.clubHouseService = clubHouseService;
  }
}
