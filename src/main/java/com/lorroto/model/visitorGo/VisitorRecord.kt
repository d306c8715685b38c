package com.lorroto.model.visitorGo

/**
 * Every parameter has a default, so a no-arg constructor exists and Gson leaves absent fields at
 * these defaults.
 */
data class VisitorRecord(var QrCode: String = "",
                         val VisitorType: VisitorTypeEnum = VisitorTypeEnum.ONCE,
                         val Visitors: List<Visitor> = emptyList(),
                         val StartDate: String = "",
                         val RecurringType: VisitorRecurringTypeEnum = VisitorRecurringTypeEnum.NA,
                         val EndDate: String = "",
                         val Period: VisitorPeriodEnum = VisitorPeriodEnum.ALL_DAY,
                         val RepeatWeekdays: String = "",
                         val RepeatMonthly: String = "")
