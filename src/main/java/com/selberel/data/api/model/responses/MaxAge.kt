/*
 * The max-age part of a single progress photo reply; the app reads none of its fields.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

class MaxAge : Parcelable {

    companion object CREATOR : Parcelable.Creator<MaxAge> {
        override fun createFromParcel(parcel: Parcel): MaxAge = MaxAge()

        override fun newArray(size: Int): Array<MaxAge?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = Unit
}
