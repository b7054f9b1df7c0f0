/*
 * Models a button content entry with a title, identifier, tag, link, target and style strings plus
 * an optional Cta, and makes it Parcelable so it can pass between Android components.
 * writeToParcel and the nested Creator must handle the same fields in the same order. Fields lists
 * the field id strings, and CREATOR is the static hook Android looks up to rebuild instances.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class Button(
    @JvmField
    var entryTitle: String? = null,

    @JvmField
    var buttonText: Cta? = null,

    @JvmField
    var buttonId: String? = null,

    @JvmField
    var buttonTag: String? = null,

    @JvmField
    var buttonLink: String? = null,

    @JvmField
    var buttonTarget: String? = null,

    @JvmField
    var buttonStyle: String? = null

) : Resource(), Parcelable {

    /**
     * {@inheritDoc}
     */
    override fun describeContents() = 0

    /**
     * {@inheritDoc}
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(entryTitle)
        // Cta is written inline rather than through writeParcelable, so a 0/1 flag marks whether
        // it is present, and createFromParcel reads that flag before calling Cta.CREATOR.
        if (buttonText == null) {
            writeInt(0)
        } else {
            writeInt(1)
            buttonText!!.writeToParcel(dest, flags)
        }
        writeString(buttonId)
        writeString(buttonTag)
        writeString(buttonLink)
        writeString(buttonTarget)
        writeString(buttonStyle)
    }

    /**
     * Used to access all fields in this content type.
     */
    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val BUTTON_TEXT = "buttonText"
            const val BUTTON_ID = "buttonId"
            const val BUTTON_TAG = "buttonTag"
            const val BUTTON_LINK = "buttonLink"
            const val BUTTON_TARGET = "buttonTarget"
            const val BUTTON_STYLE = "buttonStyle"

        }
    }

    class Creator : Parcelable.Creator<Button> {

        /**
         * Reads back in writeToParcel order: entryTitle, then the Cta flag and body, then the five
         * remaining strings. Reordering either side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): Button =
            Button(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())

        override fun newArray(size: Int) =
            arrayOfNulls<Button?>(size)

    }

    companion object {

        /**
         * {@inheritDoc}
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Button> = Creator()

    }
}
