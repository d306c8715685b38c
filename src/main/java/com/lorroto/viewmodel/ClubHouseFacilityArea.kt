/*
 * Pairs a facility area's id with its display name.
 */
package com.lorroto.viewmodel

data class ClubHouseFacilityArea(val facilityAreaId: String, val FacilityName: String)
