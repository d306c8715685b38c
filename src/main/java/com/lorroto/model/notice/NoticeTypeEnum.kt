/*
 * Lists notice types, which Gson maps to and from the strings "1", "2" and "3".
 */
package com.lorroto.model.notice

import com.google.gson.annotations.SerializedName

enum class NoticeTypeEnum(type: Int) {
    // 1 -> normal
    // 2 -> emergency
    // 3 -> interest class

    @SerializedName("3")  INTEREST_CLASS(3),
    @SerializedName("2")  EMERGENCY(2),
    @SerializedName("1")  NORMAL(1),
}
