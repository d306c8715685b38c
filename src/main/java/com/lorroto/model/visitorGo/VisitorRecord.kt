/*
 * Gson-mapped visitor booking whose dates and repeat patterns stay raw strings; recurrence, period
 * and type use numeric-code enums.
 */
package com.lorroto.model.visitorGo

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin adds a no-argument constructor, so JSON keys that
 * are absent keep these defaults; the unannotated capitalised properties use their own names as
 * keys.
 */
data class VisitorRecord(@SerializedName("QrCode") var qrCode: String = "",
                         val VisitorType: VisitorTypeEnum = VisitorTypeEnum.ONCE,
                         @SerializedName("Visitors") val visitors: List<Visitor> = emptyList(),
                         @SerializedName("StartDate") val startDate: String = "",
                         val RecurringType: VisitorRecurringTypeEnum = VisitorRecurringTypeEnum.NA,
                         @SerializedName("EndDate") val endDate: String = "",
                         val Period: VisitorPeriodEnum = VisitorPeriodEnum.ALL_DAY,
                         @SerializedName("RepeatWeekdays") val repeatWeekdays: String = "",
                         @SerializedName("RepeatMonthly") val repeatMonthly: String = "")
