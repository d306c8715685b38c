/*
 * Holds a shuttle bus ticket balance, settlement-hour flag and message, and packages.
 */
package com.lorroto.model.shuttleBus

data class TicketInfo(
    val ticketBalance: Int = 0,
    val isSettlementHour: Boolean? = false,
    val settlementMsg: String? = "",
    val ticketPackage: List<TicketPackage> = listOf()
)
