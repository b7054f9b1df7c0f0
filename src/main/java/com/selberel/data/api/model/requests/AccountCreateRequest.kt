/*
 * Holds three identifiers for creating an account and makes them Parcelable: writeToParcel stores
 * the strings in a fixed order, and the nested Creator reads them back in that same order.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class AccountCreateRequest(
        val deviceId: String,
        val swrveId: String,
        val heapId: String) : Parcelable {
    override fun describeContents() = 0


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(deviceId)
            writeString(swrveId)
            writeString(heapId)
        }

    }

    class Creator : Parcelable.Creator<AccountCreateRequest> {
        override fun createFromParcel(parcel: Parcel): AccountCreateRequest {
            return parcel.run {
                // Kotlin evaluates constructor arguments left to right, so the three reads land in
                // deviceId, swrveId and heapId in the order they were written.
                AccountCreateRequest(readString(), readString(), readString())
            }
        }

        override fun newArray(size: Int): Array<AccountCreateRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountCreateRequest> = Creator()
    }
}
