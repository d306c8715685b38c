/*
 * Pairs a status with nullable landing info; unlike the other response types here, it is not a
 * data class.
 */
package com.lorroto.retrofit.response

import com.lorroto.model.LandingInfo

class GetLandingInfoResponse(
    override val status: Int,
    val data: LandingInfo? = null
) : StatusedResponse
