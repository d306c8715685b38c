package com.lorroto.model.facility

/**
 * A clubhouse facility as the portal lists it (GetFacilities): the days it can be booked in
 * advance, the discount after a number of sessions where it has one, and its areas.
 */
data class Facility(
    val facilityId: String = "",
    val facilityName: String = "",
    val facilityImage: String = "",
    val advanceFrom: Int = 0,
    val advanceTo: Int = 0,
    val discountPriceAfterNoOfSession: Int? = null,
    val facilityArea: List<FacilityArea> = emptyList()
) {
    data class FacilityArea(val facilityAreaId: String = "", val facilityName: String = "")
}
