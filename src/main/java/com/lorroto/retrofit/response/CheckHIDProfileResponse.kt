/*
 * Carries a status together with an error message and a registered-device list, both of which are
 * nullable.
 */
package com.lorroto.retrofit.response

import com.lorroto.model.hid.RegDevice

data class CheckHIDProfileResponse(
    override val status: Int,
    val Error: String? = null,
    val RegDevice: List<RegDevice>? = null
) : StatusedResponse
