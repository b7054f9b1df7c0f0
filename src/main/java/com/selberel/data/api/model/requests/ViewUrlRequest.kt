/*
 * Pairs an account id with a device id and makes the pair Parcelable, with the parcel constructor
 * and writeToParcel keeping the same field order.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class ViewUrlRequest (
        val accountId: String,
        val deviceId: String
) : Parcelable {

    /**
     * Both strings are asserted non-null, so a parcel holding a null id throws on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(deviceId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ViewUrlRequest> {
        override fun createFromParcel(parcel: Parcel): ViewUrlRequest {
            return ViewUrlRequest(parcel)
        }

        override fun newArray(size: Int): Array<ViewUrlRequest?> {
            return arrayOfNulls(size)
        }
    }
}
