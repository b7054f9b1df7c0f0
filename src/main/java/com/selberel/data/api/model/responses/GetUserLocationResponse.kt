/*
 * Carries a location lookup result, a status code and an optional list of suggested places, each
 * with two viewport corner points, across Android Parcels. Every type writes its fields in a fixed
 * order, and its Parcel constructor reads them back in that same order. Nested types are written
 * through their own writeToParcel and read through their CREATOR. A change to the order on one
 * side must be matched on the other.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class GetUserLocationResponse(
    val suggestedUserLocations: List<SuggestedUserLocation>?,
    val statusCode: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        // A leading flag tells whether the list was present
        if (parcel.readInt() == 0) {
            null
        } else {
            // The size follows the flag, as writeToParcel writes it. For example, a two-item list
            // is laid out as 1, 2, then two suggestion records, then the status string.
            val size = parcel.readInt()
            ArrayList<SuggestedUserLocation>(size).apply {
                var i = 0
                while (i != size) {
                    add(SuggestedUserLocation.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
        },
        parcel.readString()!!
    )

    /**
     * A null list writes only 0, while an empty list writes 1 then 0. This keeps null and empty
     * distinct after a round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val locations = suggestedUserLocations
        if (locations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locations.size)
            for (location in locations) {
                location.writeToParcel(parcel, flags)
            }
        }
        // The status code goes last, after the whole list, because the constructor reads it last.
        parcel.writeString(statusCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class SuggestedUserLocation(
        val latitude: String,
        val longitude: String,
        val locality: String,
        val administrativeAreaLevel1: String,
        val administrativeAreaLevel2: String,
        val country: String,
        val postalCode: String,
        val northeastViewport: ViewportLocation,
        val southwestViewport: ViewportLocation
    ) : Parcelable {

        /**
         * Reads seven strings, then the northeast and southwest viewports, in the order
         * writeToParcel writes them. A null string read here throws at the !! check.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ViewportLocation.CREATOR.createFromParcel(parcel),
            ViewportLocation.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(latitude)
            parcel.writeString(longitude)
            parcel.writeString(locality)
            parcel.writeString(administrativeAreaLevel1)
            parcel.writeString(administrativeAreaLevel2)
            parcel.writeString(country)
            parcel.writeString(postalCode)
            // Northeast must come before southwest to match the constructor's read order.
            northeastViewport.writeToParcel(parcel, flags)
            southwestViewport.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The outer response's Parcel constructor calls this once for each list entry.
         */
        companion object CREATOR : Parcelable.Creator<SuggestedUserLocation> {
            override fun createFromParcel(parcel: Parcel): SuggestedUserLocation {
                return SuggestedUserLocation(parcel)
            }

            override fun newArray(size: Int): Array<SuggestedUserLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ViewportLocation(
        val latitude: String,
        val longitude: String
    ) : Parcelable {
        /**
         * Reads latitude then longitude, the same order writeToParcel uses.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(latitude)
            parcel.writeString(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ViewportLocation> {
            override fun createFromParcel(parcel: Parcel): ViewportLocation {
                return ViewportLocation(parcel)
            }

            override fun newArray(size: Int): Array<ViewportLocation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Android uses this to rebuild a response from a Parcel and to size arrays of responses.
     */
    companion object CREATOR : Parcelable.Creator<GetUserLocationResponse> {
        override fun createFromParcel(parcel: Parcel): GetUserLocationResponse {
            return GetUserLocationResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetUserLocationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
