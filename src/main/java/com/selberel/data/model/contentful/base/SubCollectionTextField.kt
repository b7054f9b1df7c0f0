/*
 * Holds a non-null entryTitle and a list of TextField entries, and can be written to and rebuilt
 * from an Android Parcel. writeToParcel and Creator.createFromParcel share a fixed order: title, a
 * 0/1 flag for a null list, then the size and each element.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class SubCollectionTextField(
        @JvmField var entryTitle: String = "",
        @JvmField var textField: List<TextField>? = null
) : Resource(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // entryTitle is a non-null property, so a string is always written here, which the !! in
        // createFromParcel relies on.
        dest.writeString(entryTitle)
        // The flag tells a null list from an empty one: null writes only 0, while an empty list
        // writes 1 and then 0.
        if (textField == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(textField!!.size)
            for (input in textField!!) {
                dest.writeParcelable(input, flags)
            }
        }
    }

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val TEXT_FIELD = "textField"
        }
    }

    class Creator : Parcelable.Creator<SubCollectionTextField> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SubCollectionTextField {
            // readString returns a nullable type; !! asserts the non-null title written by
            // writeToParcel and throws NullPointerException otherwise.
            val entryTitle = parcel.readString()!!
            var textField: MutableList<TextField?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                textField = mutableListOf()
                // Reads exactly size elements; a size of 0 leaves an empty list rather than null.
                for (i in 0 until size) {
                    textField.add(parcel.readParcelable<TextField>(SubCollectionTextField::class.java.classLoader))
                }
            }

            return SubCollectionTextField(
                    entryTitle = entryTitle,
                    textField = textField as List<TextField>?)
        }

        override fun newArray(size: Int): Array<SubCollectionTextField?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCollectionTextField> = Creator()
    }
}
