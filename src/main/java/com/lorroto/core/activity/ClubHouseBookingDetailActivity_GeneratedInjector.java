/*
 * Declares the single method that fills a ClubHouseBookingDetailActivity's injected fields.
 */
package com.lorroto.core.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface ClubHouseBookingDetailActivity_GeneratedInjector {
  void injectClubHouseBookingDetailActivity(ClubHouseBookingDetailActivity clubHouseBookingDetailActivity);
}
