/*
 * Maps access status codes to constants, and Gson reads and writes each constant as its numeric
 * string, so "3" becomes REJECTED.
 */
package com.lorroto.model.hid

import com.google.gson.annotations.SerializedName

/**
 * status repeats the same code as an Int for use in code.
 */
enum class AccessStatus(val status: Int) {
    @SerializedName("1")
    GRANTED(1),
    @SerializedName("2")
    APPLYING_NEW_ACCESS(2),
    @SerializedName("3")
    REJECTED(3),
    @SerializedName("4")
    APPLY_CANCEL(4),
    @SerializedName("5")
    APPLY_CANCEL_1(5),
    @SerializedName("6")
    CANCELLED(6);
}
