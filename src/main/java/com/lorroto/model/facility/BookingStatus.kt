/*
 * Booking states that Gson maps from JSON strings through each SerializedName, with status
 * repeating the name.
 */
package com.lorroto.model.facility

import com.google.gson.annotations.SerializedName

enum class BookingStatus(val status: String){
    @SerializedName("Reserved")
    Reserved("Reserved"),
    @SerializedName("Success")
    Success("Success"),
    @SerializedName("Confirmed")
    Confirmed("Confirmed"),
    /**
     * Gson matches "Not Available" with a space, but status holds "Not_Available" with an
     * underscore.
     */
    @SerializedName("Not Available")
    Not_Available("Not_Available"),
    @SerializedName("Maintenance")
    Maintenance("Maintenance"),
    @SerializedName("Clean")
    Clean("Clean"),
    @SerializedName("Cancel")
    Cancel("Cancel"),
    @SerializedName("Fail")
    Fail("Fail"),
    @SerializedName("Event")
    Event("Event"),
    @SerializedName("Other")
    Other("Other"),
    @SerializedName("Expired")
    Expired("Expired")
}
