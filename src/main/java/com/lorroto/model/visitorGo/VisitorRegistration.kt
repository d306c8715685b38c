/*
 * Visit registration with unit and device identifiers, VisitorPerson entries, schedule fields and
 * a confirmation flag; it has no JSON key annotations.
 */
package com.lorroto.model.visitorGo

data class VisitorRegistration(
    val type: VisitorTypeEnum,
    val unitId:String,
    val deviceId:String,
    val visitors:List<VisitorPerson>,
    val visitDate:String,
    val recurringType:VisitorRecurringTypeEnum,
    val endDate:String,
    val period:VisitorPeriodEnum,
    val repeatWeekdays:String,
    val repeatMonthly:String,
    val confirmation:Boolean
)
