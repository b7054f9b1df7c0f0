/*
 * Carries a marketing copy entry's title and rich text as a Vault resource that can be passed
 * through a Parcel.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Resource

open class MarketingCopy(
    @JvmField var entryTitle: String? = null,
    @JvmField var richText: String? = null
) : Resource(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order must match createFromParcel, which reads entryTitle and then richText by
        // position; only these two strings are written.
        out.writeString(entryTitle)
        out.writeString(richText)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MarketingCopy> {
        override fun createFromParcel(parcel: Parcel) = MarketingCopy(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = kotlin.arrayOfNulls<MarketingCopy>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarketingCopy> = Creator()
    }
}
