/*
 * Maps device registration codes to constants, and Gson uses the numeric string, so "3" becomes
 * INUSE and "5" becomes CANCELLED.
 */
package com.lorroto.model.hid

import com.google.gson.annotations.SerializedName

enum class RegDeviceStatus(val status: Int) {
    @SerializedName("1")
    APPLIING_NEW_CARD(1),
    @SerializedName("2")
    READY_FOR_REGISTRATION(2),
    @SerializedName("3")
    INUSE(3),
    @SerializedName("4")
    REJECTED(4),
    @SerializedName("5")
    CANCELLED(5);
}
