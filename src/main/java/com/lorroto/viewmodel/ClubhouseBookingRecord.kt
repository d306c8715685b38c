/*
 * Holds the details of one clubhouse booking.
 */
package com.lorroto.viewmodel

import com.lorroto.model.facility.ClubHouseBookingRecordStatus

data class ClubhouseBookingRecord(
    val FacilityName: String = "",
    val facilityIcon: String = "",
    val date: String = "",
    val time: String = "",
    val amount: Float = 0f,
    val status: ClubHouseBookingRecordStatus,
    val refNo: String = "",
    val qrCode: String = "",
    val notice: String = ""
)
