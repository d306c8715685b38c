/*
 * Gson-mapped landing data covering device, phone and user identity, app version and update flags,
 * service number and owned properties.
 */
package com.lorroto.model

import com.google.gson.annotations.SerializedName

/**
 * Only deviceId lacks a default; unannotated fields match JSON keys by their exact property names.
 */
data class LandingInfo(
    @SerializedName("DeviceId") val deviceId: String,
    @SerializedName("TelNo") val telNo: String = "",
    @SerializedName("Username") val username: String = "",
    val LatestVersion: Float = 1.0f,
    val Applink: String = "",
    val ForceUpdate: Boolean = false,
    val EnableMobilePass: Boolean = false,
    val ServiceTel: String = "",
    @SerializedName("OwnedProperty") val ownedProperty: List<OwnedProperty> = emptyList()
)
