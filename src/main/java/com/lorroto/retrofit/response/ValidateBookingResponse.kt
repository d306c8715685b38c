/*
 * Booking validation reply: status, optional error text, pay-before text and a pricing statement.
 */
package com.lorroto.retrofit.response

data class ValidateBookingResponse(
    override val status: Int = 0,
    val err: String? = null,
    val payBefore: String = "",
    val pricingStatement: String = ""
) : StatusedResponse
