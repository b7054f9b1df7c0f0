/*
 * Carries a legal clause's entry title and body copy as a Vault resource that can also be passed
 * through a Parcel.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Resource

open class LegalClause(
    @JvmField var entryTitle: String? = null,
    @JvmField var bodyCopy: String? = null
) : Resource(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order must match createFromParcel, which reads entryTitle first and then bodyCopy;
        // only these two strings are written.
        out.writeString(entryTitle)
        out.writeString(bodyCopy)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<LegalClause> {
        override fun createFromParcel(parcel: Parcel) = LegalClause(parcel.readString(), parcel.readString())
        override fun newArray(size: Int) = kotlin.arrayOfNulls<LegalClause>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalClause> = Creator()
    }
}
