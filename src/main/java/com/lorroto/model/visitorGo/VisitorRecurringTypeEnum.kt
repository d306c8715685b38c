package com.lorroto.model.visitorGo

import com.google.gson.annotations.SerializedName

/**
 * Recurrence codes that Gson writes and reads as quoted numbers; NA (0) is VisitorRecord's
 * default.
 */
enum class VisitorRecurringTypeEnum(val type: Int) {
    @SerializedName("0")NA(0),
    @SerializedName("1") DAYS(1),
    @SerializedName("2") WEEKDAYS(2),
    @SerializedName("3") MONTHLY(3)
}
