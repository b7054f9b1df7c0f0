/*
 * Parcelable holder for an image's size, asset URL and dimensions, all strings that default to
 * empty when not supplied.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class Thumbnail(
        val size: String = "",
        val assetUrl: String = "",
        val dimensions: String = ""
) : Parcelable {
    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Thumbnail> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(size)
        parcel.writeString(assetUrl)
        parcel.writeString(dimensions)
    }

    class Creator : Parcelable.Creator<Thumbnail> {
        /**
         * The three readString calls must stay in the same order as the writes, or the values land
         * in the wrong properties.
         */
        override fun createFromParcel(parcel: Parcel): Thumbnail = Thumbnail(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Thumbnail?> = arrayOfNulls(size)
    }
}
