/*
 * Declares the single hook that fills a ClubHouseActivity's injected fields.
 */
package com.lorroto.core.activity;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface ClubHouseActivity_GeneratedInjector {
  void injectClubHouseActivity(ClubHouseActivity clubHouseActivity);
}
