/*
 * Lists visitor records and deletes one by its QR code, reporting Unit when done.
 */
package com.lorroto.service

import com.lorroto.model.visitorGo.VisitorRecord

interface IVisitorRecordsService {
    fun getVisitorRecords(observer: ResultListener<List<VisitorRecord>>)
    fun deleteVisitorCode(qrCode: String, observer: ResultListener<Unit>)
}
