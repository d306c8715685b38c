/*
 * Holds one bookable time slot's flags and prices so it can travel between Android components in a
 * Parcel. The parcel constructor starts from the defaults, then reads fields in exactly the order
 * writeToParcel writes them: two strings, five booleans as bytes, two floats.
 */
package com.lorroto.model.facility

import android.os.Parcel
import android.os.Parcelable

data class SelectableTime(
    var id : String = "",
    var timePeriod : String = "",
    var avaliability:Boolean = true,
    var reserved:Boolean = true,
    var isBookedByMe: Boolean = false,
    var isTimePast: Boolean = false,
    var isChecked: Boolean = false,
    var price : Float = 0f,
    var discountPrice : Float = 0f,
    ) : Parcelable
{
    constructor(parcel: Parcel) : this() {
        // A null string reads back as the text "null", not an empty one.
        id = parcel.readString().toString()
        timePeriod = parcel.readString().toString()
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        avaliability = parcel.readByte() != 0.toByte()
        reserved = parcel.readByte() != 0.toByte()
        isBookedByMe = parcel.readByte() != 0.toByte()
        isTimePast = parcel.readByte() != 0.toByte()
        isChecked = parcel.readByte() != 0.toByte()
        price = parcel.readFloat()
        discountPrice = parcel.readFloat()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(timePeriod)
        parcel.writeByte(if (avaliability) 1 else 0)
        parcel.writeByte(if (reserved) 1 else 0)
        parcel.writeByte(if (isBookedByMe) 1 else 0)
        parcel.writeByte(if (isTimePast) 1 else 0)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeFloat(price)
        parcel.writeFloat(discountPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    // The framework looks up this object by the name CREATOR to rebuild instances.
    companion object CREATOR : Parcelable.Creator<SelectableTime> {
        override fun createFromParcel(parcel: Parcel): SelectableTime {
            return SelectableTime(parcel)
        }

        override fun newArray(size: Int): Array<SelectableTime?> {
            return arrayOfNulls(size)
        }
    }


}
