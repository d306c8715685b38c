package com.lorroto.model

/**
 * Only DeviceId must be given; every other field has a default.
 */
data class LandingInfo(
    val DeviceId: String,
    val TelNo: String = "",
    val Username: String = "",
    val LatestVersion: Float = 1.0f,
    val Applink: String = "",
    val ForceUpdate: Boolean = false,
    val EnableMobilePass: Boolean = false,
    val ServiceTel: String = "",
    val OwnedProperty: List<OwnedProperty> = emptyList()
)
