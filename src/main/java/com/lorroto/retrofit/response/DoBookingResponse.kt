/*
 * Carries a booking's status, reference, group id and payment id, plus error text.
 */
package com.lorroto.retrofit.response

data class DoBookingResponse(
    override val status: Int = 0,
    val Ref: String = "",
    val BookingGroupId: String = "",
    val PaymentId: String = "",
    val err: String = ""
) : StatusedResponse
