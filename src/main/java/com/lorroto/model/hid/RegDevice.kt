/*
 * Describes a registered mobile device with an invitation code, its registration status and its
 * access records.
 */
package com.lorroto.model.hid

data class RegDevice(
    val MobileId: String,
    val DeviceId: String,
    val DeviceModel: String,
    val InvitationCode: String,
    val Status: RegDeviceStatus,
    val AccessList: List<Access>
)
