/*
 * Pairs an option's entry title with an optional linked LegalClause as a Vault resource that can
 * be parcelled, nesting the clause as its own Parcelable.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Resource

open class LegalFormOption(
    @JvmField var entryTitle: String = "",
    @JvmField var legalClause: LegalClause? = null
) : Resource(), Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(entryTitle)
        // writeParcelable records the clause's class name as well, and a null clause reads back as
        // null.
        out.writeParcelable(legalClause, flags)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<LegalFormOption> {
        override fun createFromParcel(parcel: Parcel): LegalFormOption {
            // The values are read in the order they were written, and LegalFormOption's class
            // loader is used to find LegalClause when it is rebuilt.
            return LegalFormOption(
                parcel.readString(),
                parcel.readParcelable(LegalFormOption::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<LegalFormOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LegalFormOption> = Creator()
    }
}
