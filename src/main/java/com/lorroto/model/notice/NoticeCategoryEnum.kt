/*
 * Lists notice categories; Gson reads and writes each constant as its numeric string, such as "4"
 * for EVENTS, through SerializedName.
 */
package com.lorroto.model.notice

import com.google.gson.annotations.SerializedName

enum class NoticeCategoryEnum(type: Int) {
    // 1 -> General 常規公佈
    // 2 -> facility
    // 3 -> clubhouse
    // 4 -> Event
    // 5 -> class
   @SerializedName("5") CLASSES(5),
   @SerializedName("4")  EVENTS(4),
   @SerializedName("3") CLUBHOUSE(3),
   @SerializedName("2") FACILITY(2),
   @SerializedName("1") GENERAL(1),
}
