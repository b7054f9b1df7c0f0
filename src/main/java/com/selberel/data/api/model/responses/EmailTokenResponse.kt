/*
 * Wraps a single token string as a Parcelable, written and read back as one string.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class EmailTokenResponse(val token: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EmailTokenResponse> {
        /**
         * Mirrors the single string written by writeToParcel; the !! throws if the parcel holds
         * null at that position.
         */
        override fun createFromParcel(parcel: Parcel): EmailTokenResponse = EmailTokenResponse(parcel.readString()!!)

        override fun newArray(size: Int): Array<EmailTokenResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailTokenResponse> = Creator()
    }
}
