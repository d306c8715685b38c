/*
 * Holds one facility booking as immutable strings; amount alone may be omitted and then defaults
 * to zero.
 */
package com.lorroto.model.facility

data class Reservation(
    val facility: String,
    val facilityArea: String,
    val PricingStatement : String,
    val bookingDate : String,
    val timePerid : String,
    val RefNo : String,
    val bookingStatus: String,
    val bookingGroupId: String,
    val facilityIcon: String,
    val PayBefore: String,
    val amount: Float = 0f,
    val notice: String
)
