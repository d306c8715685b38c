/*
 * Visit type codes that Gson writes and reads as quoted numbers.
 */
package com.lorroto.model.visitorGo

import com.google.gson.annotations.SerializedName

enum class VisitorTypeEnum(val type: Int) {
    @SerializedName("1") ONCE(1),
    @SerializedName("2") REPEAT(2)
}
