/*
 * Parcelable wrapper around one content URL, so it can be written to and rebuilt from a Parcel.
 */
package com.lorroto.model

import android.os.Parcel
import android.os.Parcelable

data class ContactUsObj (
    var contentURL: String
) :Parcelable {
    /**
     * Reads the one string writeToParcel wrote; a null read becomes the text "null" through the
     * string template.
     */
    constructor(parcel: Parcel) : this(
        "${parcel.readString()}"
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up this field to unparcel the class.
     */
    companion object CREATOR : Parcelable.Creator<ContactUsObj> {
        override fun createFromParcel(parcel: Parcel): ContactUsObj {
            return ContactUsObj(parcel)
        }

        override fun newArray(size: Int): Array<ContactUsObj?> {
            return arrayOfNulls(size)
        }
    }
}
