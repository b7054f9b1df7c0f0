/*
 * Carries one tracking entry between Android components by writing its four fields to a Parcel and
 * rebuilding them, in the same order, through CREATOR.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class TrackingLog(
    val id: Int,
    val description: String? = "",
    val updateDateTime: String,
    val location: String
): Parcelable {
    /**
     * Reads fields in writeToParcel's order. A null read for updateDateTime or location throws
     * because of !!, while description can come back null instead of its "" default.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(description)
        parcel.writeString(updateDateTime)
        parcel.writeString(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingLog> {
        override fun createFromParcel(parcel: Parcel): TrackingLog {
            return TrackingLog(parcel)
        }

        override fun newArray(size: Int): Array<TrackingLog?> {
            return arrayOfNulls(size)
        }
    }
}
