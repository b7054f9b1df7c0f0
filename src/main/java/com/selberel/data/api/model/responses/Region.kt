/*
 * Parcelable pair of region code and name: writeToParcel writes code then name, and the CREATOR
 * reads them back in that order.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class Region(
    val code: String = "",
    val name: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Region> {
        /**
         * Both strings are required, so a null read here throws via !! rather than reaching the
         * non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): Region {
            return Region(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Region?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.code)
        dest.writeString(this.name)
    }
}
