package com.lorroto.model.facility

import com.lorroto.retrofit.response.StatusedResponse

// Response
class FacilitiesInfo<T>(
    override val status: Int = 0,
    val isSettlementHour: Boolean? = false,
    val settlementMsg: String? = "",
    val listObj: T,
) : StatusedResponse
