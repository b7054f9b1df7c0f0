/*
 * Holds a treatment details entry: a title string, one linked FancyBullet and an optional list of
 * MicroCopy entries. It is Parcelable. writeToParcel writes entryTitle, then title, then a null
 * marker and the list items, and the Creator reads in exactly that order. The classLoader of
 * TreatmentDetails is passed when reading the nested parcelables.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class TreatmentDetails
constructor(
        @JvmField var entryTitle: String = "",
        @JvmField var title: FancyBullet? = null,
        @JvmField var details: List<@JvmSuppressWildcards MicroCopy>? = null) : Resource(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryTitle)
        // The title is written as a nested parcelable, so a null title is written as null and read
        // back as null.
        dest.writeParcelable(title as Parcelable?, flags)
        // 0 marks a null list, otherwise 1 is followed by the size and the items
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, a two-item list writes 1, then 2, then the two items, while an empty
            // list writes 1 and then 0.
            dest.writeInt(details!!.size)
            for (chip in details!!) {
                dest.writeParcelable(chip as Parcelable?, flags)
            }
        }
    }

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val TITLE = "title"
            const val DETAILS = "details"
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TreatmentDetails> = Creator()
    }

    class Creator : Parcelable.Creator<TreatmentDetails> {
        override fun createFromParcel(parcel: Parcel): TreatmentDetails {
            val entryTitle = parcel.readString()
            val title = parcel.readParcelable<FancyBullet?>(TreatmentDetails::class.java.classLoader)
            // A 0 here means the list was null when written.
            val detailsNull = parcel.readInt() == 0
            val details: List<MicroCopy?>?
            if (detailsNull) {
                details = null
            } else {
                val detailsSize = parcel.readInt()
                // The list is sized from the written count, and exactly that many parcelables are
                // read, keeping the parcel position aligned.
                details = ArrayList(detailsSize)
                for (i in 0 until detailsSize) {
                    details.add(parcel.readParcelable(TreatmentDetails::class.java.classLoader))
                }
            }
            // The list is built with nullable elements and cast to the constructor's element type;
            // entryTitle must have been written non-null for the !! to hold.
            @Suppress("UNCHECKED_CAST")
            return TreatmentDetails(entryTitle!!, title, details as List<MicroCopy>?)
        }

        override fun newArray(size: Int): Array<TreatmentDetails?> {
            return arrayOfNulls(size)
        }
    }

}
