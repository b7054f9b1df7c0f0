/*
 * Holds a location search (latitude and longitude as strings, a country and an integer radius) and
 * writes it to a Parcel for passing between Android components.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class SearchShopsRequest(val latitude: String, val longitude: String, val country: String, val radius: Int) : Parcelable {
    /**
     * Field order must match writeToParcel, since a Parcel is read in sequence, and a null string
     * read from the parcel throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(country)
        parcel.writeInt(radius)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchShopsRequest> {
        override fun createFromParcel(parcel: Parcel): SearchShopsRequest {
            return SearchShopsRequest(parcel)
        }

        override fun newArray(size: Int): Array<SearchShopsRequest?> {
            return arrayOfNulls(size)
        }
    }
}
