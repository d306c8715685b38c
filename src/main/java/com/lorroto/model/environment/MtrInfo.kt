/*
 * Holds one record of five strings and an integer index, and makes it Parcelable so it can be
 * passed between Android components. writeToParcel and the parcel constructor must handle the
 * fields in the same order.
 */
package com.lorroto.model.environment

import android.os.Parcel
import android.os.Parcelable

data class MtrInfo(
    var id: String,
    var EngFrom: String,
    var ChiFrom: String,
    var FirstTrain: String,
    var LastTrain: String,
    var index: Int,

    ) : Parcelable {
    /**
     * Reads fields in the order writeToParcel wrote them. A null string comes back as the text
     * "null" through toString().
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readInt()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(EngFrom)
        parcel.writeString(ChiFrom)
        parcel.writeString(FirstTrain)
        parcel.writeString(LastTrain)
        parcel.writeInt(index)

    }

    companion object CREATOR : Parcelable.Creator<MtrInfo> {
        override fun createFromParcel(parcel: Parcel): MtrInfo {
            return MtrInfo(parcel)
        }

        override fun newArray(size: Int): Array<MtrInfo?> {
            return arrayOfNulls(size)
        }
    }

}
