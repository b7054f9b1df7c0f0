/*
 * Flattens a shipping address into a Parcel and rebuilds it, so it can pass between Android
 * components. A Parcel carries no field names, so writeToParcel and Creator.createFromParcel must
 * visit the ten fields in the same order. The nested Region is written through its own
 * writeToParcel and read back through Region.CREATOR, so its layout must match as well.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class ShippingAddress(
    val fullName: String = "",
    val street1: String = "",
    val street2: String = "",
    val locality: String = "",
    val sublocality: String = "",
    val region: Region? = null,
    val postalCode: String = "",
    val country: String = "",
    val timeZone: String = "",
    val residential: Boolean? = false
) : Parcelable {
    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingAddress> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fullName)
        parcel.writeString(street1)
        parcel.writeString(street2)
        parcel.writeString(locality)
        parcel.writeString(sublocality)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present).
        if (region == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Region's data follows its flag directly, so createFromParcel can hand the same
            // parcel to Region.CREATOR right after reading the 1.
            region.writeToParcel(parcel, flags)
        }
        parcel.writeString(postalCode)
        parcel.writeString(country)
        parcel.writeString(timeZone)
        if (residential == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean takes up to two ints: true is written as 1 then 1, false as 1 then 0,
            // and null as a single 0.
            parcel.writeInt(if (residential) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShippingAddress> {
        override fun createFromParcel(parcel: Parcel): ShippingAddress = ShippingAddress(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Region.CREATOR.createFromParcel(parcel),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ShippingAddress?> = arrayOfNulls(size)
    }
}
