/*
 * Wraps a single email address as a Parcelable that writes one string and reads it back.
 */
package com.selberel.data.api.model.requests

import android.os.Parcel
import android.os.Parcelable

data class EmailTokenRequest(val email: String): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(email)
    }

    class Creator : Parcelable.Creator<EmailTokenRequest> {
        override fun createFromParcel(parcel: Parcel): EmailTokenRequest {
            return parcel.run {
                EmailTokenRequest(readString())
            }
        }

        override fun newArray(size: Int): Array<EmailTokenRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailTokenRequest> = Creator()
    }
}
