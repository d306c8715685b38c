/*
 * Fills a ClubHouseActivity's clubHouseService and noticeService fields through Dagger's
 * MembersInjector contract. A create overload builds the injector from two providers.
 * injectMembers then pulls one value from each and hands it to the matching static setter.
 */
package com.lorroto.core.activity;

import com.lorroto.service.IClubHouseService;
import com.lorroto.service.INoticeService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClubHouseActivity_MembersInjector implements MembersInjector<ClubHouseActivity> {
  private final Provider<IClubHouseService> clubHouseServiceProvider;

  private final Provider<INoticeService> noticeServiceProvider;

  public ClubHouseActivity_MembersInjector(Provider<IClubHouseService> clubHouseServiceProvider,
      Provider<INoticeService> noticeServiceProvider) {
    this.clubHouseServiceProvider = clubHouseServiceProvider;
    this.noticeServiceProvider = noticeServiceProvider;
  }

  public static MembersInjector<ClubHouseActivity> create(
      Provider<IClubHouseService> clubHouseServiceProvider,
      Provider<INoticeService> noticeServiceProvider) {
    return new ClubHouseActivity_MembersInjector(clubHouseServiceProvider, noticeServiceProvider);
  }

  // Takes javax.inject providers and wraps each with Providers.asDaggerProvider, so both overloads
  // reach the same constructor.
  public static MembersInjector<ClubHouseActivity> create(
      javax.inject.Provider<IClubHouseService> clubHouseServiceProvider,
      javax.inject.Provider<INoticeService> noticeServiceProvider) {
    return new ClubHouseActivity_MembersInjector(Providers.asDaggerProvider(clubHouseServiceProvider),
        Providers.asDaggerProvider(noticeServiceProvider));
  }

  @Override
  public void injectMembers(ClubHouseActivity instance) {
    // Values are fetched and written in this order, so if the second get throws, clubHouseService
    // is already set and noticeService is not.
    injectClubHouseService(instance, clubHouseServiceProvider.get());
    injectNoticeService(instance, noticeServiceProvider.get());
  }

  // Writes the field directly, so the field must not be private. It also works without any
  // provider.
  public static void injectClubHouseService(ClubHouseActivity instance,
      IClubHouseService clubHouseService) {
    instance.clubHouseService = clubHouseService;
  }

  public static void injectNoticeService(ClubHouseActivity instance,
      INoticeService noticeService) {
    instance.noticeService = noticeService;
  }
}
