/*
 * Describes one ticket package; packageId has no default and must be given.
 */
package com.lorroto.model.shuttleBus

data class TicketPackage(
    val packageId: String,
    val price: Double = 0.0,
    val amount: Int = 0
)
