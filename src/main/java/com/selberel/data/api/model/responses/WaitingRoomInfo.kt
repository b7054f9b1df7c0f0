/*
 * Wraps a single progress integer so it can be passed between Android components as a Parcel
 * holding one int.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class WaitingRoomInfo(val progressInt: Int): Parcelable {
    /**
     * Rebuilds the value from the one int that writeToParcel stores.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(progressInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WaitingRoomInfo> {
        override fun createFromParcel(parcel: Parcel): WaitingRoomInfo {
            return WaitingRoomInfo(parcel)
        }

        override fun newArray(size: Int): Array<WaitingRoomInfo?> {
            return arrayOfNulls(size)
        }
    }
}
