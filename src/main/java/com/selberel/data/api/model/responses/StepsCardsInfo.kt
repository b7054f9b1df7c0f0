/*
 * Holds three strings that Moshi parses from JSON, mapping the snake_case keys dental_history,
 * photos and impressions onto these properties. It also passes the strings between Android
 * components as a Parcelable.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class StepsCardsInfo(
        @Json(name = "dental_history") val dentalHistory: String,
        @Json(name = "photos") val photos: String,
        @Json(name = "impressions") val impressions: String
) : Parcelable {
    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<StepsCardsInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dentalHistory)
        parcel.writeString(photos)
        parcel.writeString(impressions)
    }

    class Creator : Parcelable.Creator<StepsCardsInfo> {
        /**
         * Reads the strings back in the order writeToParcel wrote them. Each !! would throw on a
         * null slot, but every property is non-null, so a null is never written.
         */
        override fun createFromParcel(parcel: Parcel): StepsCardsInfo = StepsCardsInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StepsCardsInfo?> = arrayOfNulls(size)
    }
}
