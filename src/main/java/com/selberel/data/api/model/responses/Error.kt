/*
 * Pairs a property name with a message, both defaulting to empty strings, and parcels them as two
 * strings in that order.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class Error(val property: String = "",
                 val message: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(property)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Error> {
        /**
         * Reads property and then message, matching the write order; swapping either side would
         * exchange the two values.
         */
        override fun createFromParcel(parcel: Parcel): Error = Error(
                parcel.readString()!!,
                parcel.readString()!!)

        override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Error> = Creator()
    }
}
