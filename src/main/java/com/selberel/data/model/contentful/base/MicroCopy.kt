/*
 * Wraps a single copy string as a Vault resource that can be passed through a Parcel, writing and
 * reading just that one value.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Resource

open class MicroCopy(
    @JvmField var copy: String? = null
) : Resource(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Resource state is not written, so a parcelled copy keeps only this string.
        out.writeString(copy)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<MicroCopy> {
        override fun createFromParcel(parcel: Parcel) = MicroCopy(parcel.readString())
        override fun newArray(size: Int) = kotlin.arrayOfNulls<MicroCopy>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MicroCopy> = Creator()
    }
}
