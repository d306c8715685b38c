/*
 * Shuttle bus operations: timetable URL, ticket packages, and starting payment for a chosen
 * package id, each reported asynchronously through a ResultListener.
 */
package com.lorroto.service

import com.lorroto.model.ShuttleUrl
import com.lorroto.model.shuttleBus.TicketInfo
import com.lorroto.retrofit.response.DataResponse

interface IShuttleBusService {
    fun getTimeTables(listener: ResultListener<ShuttleUrl>)

    // get ticket packages
    fun getTicketPackages(listener: ResultListener<TicketInfo>)

    // pay for ticket
    fun createTicketPayment(packageId: String, listener: ResultListener<DataResponse<String>>)
}
