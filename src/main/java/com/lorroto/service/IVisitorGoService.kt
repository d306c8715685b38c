/*
 * Registers visitors, either for one date and period or on a recurring schedule up to an end date.
 * Both calls report the resulting VisitorRecord list wrapped in a DataResponse.
 */
package com.lorroto.service

import com.lorroto.model.visitorGo.VisitorPeriodEnum
import com.lorroto.model.visitorGo.VisitorPerson
import com.lorroto.model.visitorGo.VisitorRecord
import com.lorroto.model.visitorGo.VisitorRecurringTypeEnum
import com.lorroto.retrofit.response.DataResponse

interface IVisitorGoService {
    fun postSingleRegister(
        visitors: List<VisitorPerson>,
        visitDate: Long,
        period: VisitorPeriodEnum,
        confirmation: Boolean,
        observer: ResultListener<DataResponse<List<VisitorRecord>>>
    )
    /**
     * Takes the same visitor list as the single-date call, plus an end date, a recurrence type and
     * the repeatWeekdays and repeatMonthly Int lists.
     */
    fun postRepeatRegister(
        visitors: List<VisitorPerson>,
        visitDate: Long,
        endDate: Long,
        recurringType: VisitorRecurringTypeEnum,
        repeatWeekdays: List<Int>,
        repeatMonthly: List<Int>,
        confirmation: Boolean,
        observer: ResultListener<DataResponse<List<VisitorRecord>>>
    )
}
