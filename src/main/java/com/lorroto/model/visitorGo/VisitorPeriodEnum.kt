/*
 * Visit period codes that Gson writes and reads as quoted numbers, not constant names.
 */
package com.lorroto.model.visitorGo

import com.google.gson.annotations.SerializedName

enum class VisitorPeriodEnum(val period: Int) {
    @SerializedName("1") ALL_DAY(1),
    @SerializedName("2") AM(2),
    @SerializedName("3") PM(3)
}
