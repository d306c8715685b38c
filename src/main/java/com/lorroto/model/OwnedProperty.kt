/*
 * Holds one owned unit's building and unit names in three language variants, stored as a Room row
 * keyed by the unit ID and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor move the same eight strings in one fixed order, and CREATOR rebuilds
 * instances through that constructor. Building and unit are delegated properties that Room does
 * not store.
 */
package com.lorroto.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.bravalin.utils.languages.TranslateString
import com.google.gson.annotations.SerializedName

@Entity(tableName = "OwnedProperty")
class OwnedProperty (
        var BuildingId: String = "", var ChiBuilding: String = "", var EngBuilding: String = "", var SChiBuilding: String = "",
        @PrimaryKey @ColumnInfo(name = "UnitId") @SerializedName("UnitId") var unitId: String, var ChiUnit: String = "", var EngUnit: String = "", var SChiUnit: String = ""
): Parcelable {
    @delegate:Ignore val Building by TranslateString()
    @delegate:Ignore val unit by TranslateString("Unit")

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them, so reordering either
     * side would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString(),
            parcel.readString().toString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(BuildingId)
        parcel.writeString(ChiBuilding)
        parcel.writeString(EngBuilding)
        parcel.writeString(SChiBuilding)
        parcel.writeString(unitId)
        parcel.writeString(ChiUnit)
        parcel.writeString(EngUnit)
        parcel.writeString(SChiUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnedProperty> {
        override fun createFromParcel(parcel: Parcel): OwnedProperty {
            return OwnedProperty(parcel)
        }

        override fun newArray(size: Int): Array<OwnedProperty?> {
            return arrayOfNulls(size)
        }
    }
}
