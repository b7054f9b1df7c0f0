/*
 * Holds a user and a start step with start_date_dd, start_date_mm and start_date_yyyy, and lets
 * Android copy it through a Parcel. The framework calls CREATOR, which hands the Parcel to the
 * secondary constructor.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class PostAlignerCheckInRequest(
    val user: String? = null,
    val start_step: Int,
    val start_date_dd: Int,
    val start_date_mm: Int,
    val start_date_yyyy: Int
) : Parcelable {
    /**
     * Reads one string and then four ints. A Parcel stores values by position only, so this order
     * must match writeToParcel exactly or the ints end up in the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(user)
        parcel.writeInt(start_step)
        parcel.writeInt(start_date_dd)
        parcel.writeInt(start_date_mm)
        parcel.writeInt(start_date_yyyy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PostAlignerCheckInRequest> {
        override fun createFromParcel(parcel: Parcel): PostAlignerCheckInRequest {
            return PostAlignerCheckInRequest(parcel)
        }

        override fun newArray(size: Int): Array<PostAlignerCheckInRequest?> {
            return arrayOfNulls(size)
        }
    }
}
