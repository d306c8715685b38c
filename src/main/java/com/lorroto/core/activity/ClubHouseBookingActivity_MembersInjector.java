/*
 * Supplies a ClubHouseBookingActivity with its IClubHouseService and Gson instances from two
 * providers held by the injector. Callers obtain it through create, then call injectMembers once
 * per activity. That method fetches a value from each provider and passes it to the static
 * setters.
 */
package com.lorroto.core.activity;

import com.google.gson.Gson;
import com.lorroto.service.IClubHouseService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubHouseBookingActivity_MembersInjector implements MembersInjector<ClubHouseBookingActivity> {
  private final Provider<IClubHouseService> clubHouseServiceProvider;

  private final Provider<Gson> gsonProvider;

  public ClubHouseBookingActivity_MembersInjector(
      Provider<IClubHouseService> clubHouseServiceProvider, Provider<Gson> gsonProvider) {
    this.clubHouseServiceProvider = clubHouseServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ClubHouseBookingActivity> create(
      Provider<IClubHouseService> clubHouseServiceProvider, Provider<Gson> gsonProvider) {
    return new ClubHouseBookingActivity_MembersInjector(clubHouseServiceProvider, gsonProvider);
  }

  // Wraps javax.inject providers with Providers.asDaggerProvider so they fit the
  // dagger.internal.Provider fields.
  public static MembersInjector<ClubHouseBookingActivity> create(
      javax.inject.Provider<IClubHouseService> clubHouseServiceProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new ClubHouseBookingActivity_MembersInjector(Providers.asDaggerProvider(clubHouseServiceProvider),
        Providers.asDaggerProvider(gsonProvider));
  }

  @Override
  public void injectMembers(ClubHouseBookingActivity instance) {
    // A provider that throws here leaves the gson field unset. A null provider is not caught at
    // construction and only fails at this point.
    injectClubHouseService(instance, clubHouseServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectClubHouseService(ClubHouseBookingActivity instance,
      IClubHouseService clubHouseService) {
    instance.clubHouseService = clubHouseService;
  }

  // Plain field write with no null check, so a null gson is stored as is.
  public static void injectGson(ClubHouseBookingActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
