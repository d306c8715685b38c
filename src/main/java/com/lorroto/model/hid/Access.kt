/*
 * Holds one access record for a named person at a building flat, with its status, creation time
 * and reason.
 */
package com.lorroto.model.hid

data class Access(
    val RefNo: String,
    val LastName: String,
    val FirstName: String,
    val BuildingId: String,
    val FlatName: String,
    val Status: AccessStatus,
    val CreatedOn: String,
    val Reason: String
)
