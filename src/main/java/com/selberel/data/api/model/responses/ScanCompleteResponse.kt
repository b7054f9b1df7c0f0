/*
 * Parcelable holder for the two integers returned when a scan completes. writeToParcel stores
 * statusCode then updateVersion, and the CREATOR reads them in that order.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class ScanCompleteResponse(
    val statusCode: Int,
    val updateVersion: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ScanCompleteResponse> {
        override fun createFromParcel(parcel: Parcel): ScanCompleteResponse {
            // Arguments are positional, so swapping the write order would silently exchange the
            // two values.
            return ScanCompleteResponse(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ScanCompleteResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.statusCode)
        parcel.writeInt(this.updateVersion)
    }

}
