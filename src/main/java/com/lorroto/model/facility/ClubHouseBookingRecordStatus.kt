/*
 * Record states that Gson reads from JSON values "1" to "5", with status holding the same number.
 */
package com.lorroto.model.facility

import com.google.gson.annotations.SerializedName

enum class ClubHouseBookingRecordStatus(val status: Int){
    @SerializedName("1")
    ACTIVE(1),
    @SerializedName("2")
    EXPIRED(2),
    @SerializedName("3")
    USED(3),
    @SerializedName("4")
    FAIL(4),
    @SerializedName("5")
    CANCEL(5)
}
