/*
 * Pairs a link with its type string and carries both through a Parcel. Both properties are var, so
 * a holder can change them after creation.
 */
package com.selberel.data.api.model.responses

import android.os.Parcel
import android.os.Parcelable

data class TokenizedLink(
        var type: String,
        var link: String
) : Parcelable {
    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TokenizedLink> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(link)
    }

    class Creator : Parcelable.Creator<TokenizedLink> {
        /**
         * Reads type, then link, matching the write order; swapping either side would silently
         * exchange the two.
         */
        override fun createFromParcel(parcel: Parcel): TokenizedLink = TokenizedLink(
                parcel.readString()!!,
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<TokenizedLink?> = arrayOfNulls(size)
    }
}
