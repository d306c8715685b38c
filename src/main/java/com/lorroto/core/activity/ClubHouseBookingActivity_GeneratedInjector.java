/*
 * Declares the one method that fills a ClubHouseBookingActivity's injected fields.
 */
package com.lorroto.core.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface ClubHouseBookingActivity_GeneratedInjector {
  void injectClubHouseBookingActivity(ClubHouseBookingActivity clubHouseBookingActivity);
}
