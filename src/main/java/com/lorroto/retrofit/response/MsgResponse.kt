/*
 * Generic reply pairing a status with a message; by default, status is 0, which is not success.
 */
package com.lorroto.retrofit.response

data class MsgResponse(
    override val status: Int = 0,
    val msg: String = ""
) : StatusedResponse
