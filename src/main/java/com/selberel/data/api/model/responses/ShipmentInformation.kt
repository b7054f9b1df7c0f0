/*
 * Parcelable shipment status that nests TrackingBarItems and an optional TrackingLog inside its
 * own parcel. writeToParcel writes the bar items first, then the delivery and tracking strings, a
 * flagged log and the URL. createFromParcel consumes the stream in the same order, so any change
 * to one side must be mirrored on the other.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class ShipmentInformation(
    val trackingBarItems: TrackingBarItems,
    val expectedDelivery: String? = "",
    val trackingCode: String? = "",
    val trackingLog: TrackingLog?,
    val trackingURL: String? = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ShipmentInformation> {
        override fun createFromParcel(parcel: Parcel): ShipmentInformation {
            return ShipmentInformation(
                trackingBarItems = TrackingBarItems.CREATOR.createFromParcel(parcel),
                expectedDelivery = parcel.readString(),
                trackingCode = parcel.readString(),
                trackingLog = if (parcel.readInt() == 0) null else TrackingLog.CREATOR.createFromParcel(parcel),
                trackingURL = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShipmentInformation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The bar items are written with no presence flag, so this field must never be null.
        trackingBarItems.writeToParcel(dest, flags)

        dest.writeString(expectedDelivery)
        dest.writeString(trackingCode)

        // Presence flag precedes the optional tracking log
        if(trackingLog == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            trackingLog.writeToParcel(dest, flags)
        }

        dest.writeString(trackingURL)
    }
}
