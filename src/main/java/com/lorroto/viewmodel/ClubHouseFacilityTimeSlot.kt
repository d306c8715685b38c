/*
 * Holds one time slot's booking state and prices.
 */
package com.lorroto.viewmodel

data class ClubHouseFacilityTimeSlot(
    val id: String,
    val time: String,
    val state: ClubHouseFacilityTimeSlotState,
    val price: Float = 0F,
    val discountPrice: Float = 0F
)
