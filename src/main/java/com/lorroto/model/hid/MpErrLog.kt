/*
 * Carries one error report: a device id, an API name, parameters and error text.
 */
package com.lorroto.model.hid

data class MpErrLog(
    val DeviceId: String,
    val api: String,
    val parameter: String,
    val error: String
)
