/*
 * Parcelable pairing a shipment status text with an integer progress value.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class TrackingBarItems(
        val shipmentStatus: String? = "",
        val currentProgress: Int
) : Parcelable {
    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingBarItems> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, and createFromParcel reads it back without !!, so a null
        // status survives the round trip.
        parcel.writeString(shipmentStatus)
        parcel.writeInt(currentProgress)
    }

    class Creator : Parcelable.Creator<TrackingBarItems> {
        override fun createFromParcel(parcel: Parcel): TrackingBarItems = TrackingBarItems(
                parcel.readString(),
                parcel.readInt()
        )

        override fun newArray(size: Int): Array<TrackingBarItems?> = arrayOfNulls(size)
    }
}
