/*
 * The user's country as the profile reply gives it; code is an ISO code such as "GB".
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class Country(val code: String = "") : Parcelable {

    companion object CREATOR : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country = Country(parcel.readString()!!)

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }
}
