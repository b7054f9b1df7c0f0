/*
 * Carries paging values, defaulting to 15 items on page 1, and can be passed through a Parcel.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class ProgressPhotoParameters(
    val pageSize: Int = 15,
    val pageNumber: Int = 1
) : Parcelable {
    /**
     * Reads pageSize before pageNumber, as writeToParcel writes them. If only one side is
     * reordered, the two values are silently swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageSize)
        parcel.writeInt(pageNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressPhotoParameters> {
        override fun createFromParcel(parcel: Parcel): ProgressPhotoParameters {
            return ProgressPhotoParameters(parcel)
        }

        override fun newArray(size: Int): Array<ProgressPhotoParameters?> {
            return arrayOfNulls(size)
        }
    }
}
