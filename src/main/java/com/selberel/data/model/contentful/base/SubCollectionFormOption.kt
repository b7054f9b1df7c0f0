/*
 * Holds an entry title and an optional list of FormOption items, and can be parceled. The parcel
 * holds the title, then a 0/1 flag for the list, then the list's size and items when it is
 * present. writeToParcel and the Creator must keep this layout identical.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class SubCollectionFormOption(
        @JvmField var entryTitle: String = "",
        @JvmField var formOptions: MutableList<FormOption>? = null
):Resource(),Parcelable {
    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE: String = "entryTitle"
            const val FORM_OPTIONS: String = "formOptions"
        }
    }

    /**
     * No file descriptors are written, so the contents mask is 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(entryTitle)
        if (formOptions == null) {
            writeInt(0)
        } else {
            // The flag lets createFromParcel tell a null list (0) from an empty one (1 followed by
            // a size of 0).
            writeInt(1)
            writeInt(formOptions!!.size)
            for (i in formOptions!!) {
                writeParcelable(i, flags);
            }
        }
        Unit
    }

    class Creator : Parcelable.Creator<SubCollectionFormOption> {
        // A 0/1 flag marks a null list; otherwise its size and items follow.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): SubCollectionFormOption = SubCollectionFormOption(
                source.readString()!!,
                if (source.readInt() == 0) null else ArrayList<FormOption?>().apply {
                    for (i in 0 until source.readInt()) {
                        add(source.readParcelable<FormOption>(SubCollectionFormOption::class.java.classLoader))
                    }
                } as MutableList<FormOption>
        )

        /**
         * Android calls this to allocate arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<SubCollectionFormOption?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCollectionFormOption> = Creator()
    }
}
