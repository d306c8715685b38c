/*
 * Visitor title codes that Gson writes and reads as quoted numbers.
 */
package com.lorroto.model.visitorGo

import com.google.gson.annotations.SerializedName

enum class VisitorTitleEnum(val title: Int) {
    @SerializedName("1") MR(1),
    @SerializedName("2") MS(2),
    @SerializedName("3")MISS(3)
}
