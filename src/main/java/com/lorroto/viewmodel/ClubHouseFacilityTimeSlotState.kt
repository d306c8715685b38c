/*
 * Lists the states a time slot can be in.
 */
package com.lorroto.viewmodel

import com.google.gson.annotations.SerializedName

enum class ClubHouseFacilityTimeSlotState(value: Int) {
    /**
     * Gson writes and reads each constant as its annotated string, for example AVAILABLE as "1".
     */
    @SerializedName("1") AVAILABLE(1),
    @SerializedName("2") BOOKED(2),
    @SerializedName("3") CLOSE(3)
}
