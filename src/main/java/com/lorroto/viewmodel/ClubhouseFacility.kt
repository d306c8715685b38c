/*
 * Holds a facility's id, image, booking figures and its areas.
 */
package com.lorroto.viewmodel

data class ClubhouseFacility(
    val id: String,
    val Name: String = "",
    val imageUrl: String = "",
    val advanceFrom: Int = 0,
    val advanceTo: Int = 0,
    val discountPriceAfterNoOfSession: Int?,
    val bookingFee: Int = 0,
    val areas: List<ClubHouseFacilityArea> = emptyList()
)
