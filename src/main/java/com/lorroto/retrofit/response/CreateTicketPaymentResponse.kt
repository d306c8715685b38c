/*
 * Carries a status, a payment id and a message, defaulting to zero or empty.
 */
package com.lorroto.retrofit.response

data class CreateTicketPaymentResponse(
    override val status: Int = 0,
    val paymentId: String = "",
    val msg: String = ""
) : StatusedResponse
