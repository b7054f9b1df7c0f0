/*
 * Models a content card with a title, an optional media Asset and headline copy, and makes it
 * Parcelable so it can pass between Android components. writeToParcel and the nested Creator share
 * a fixed field order, Fields holds the field ids, and CREATOR is the static entry Android uses to
 * rebuild a Card.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class Card(
    @JvmField
    var entryTitle: String = "",

    @JvmField
    var media: Asset? = null,

    @JvmField
    var headlineAndCopy: String = ""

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
        writeParcelable(media, flags)
        writeString(headlineAndCopy)
    }

    /**
     * Used to access all fields in this content type.
     */
    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val MEDIA = "media"
            const val HEADLINE_AND_COPY = "headlineAndCopy"
        }
    }

    class Creator : Parcelable.Creator<Card> {

        /**
         * Both strings are non-null by type, so writeString never stored null and readString!!
         * holds. Media needs the class loader because writeParcelable recorded its class.
         */
        override fun createFromParcel(parcel: Parcel): Card =
            Card(
                parcel.readString()!!,
                parcel.readParcelable<Asset>(Card::class.java.classLoader),
                parcel.readString()!!)

        override fun newArray(size: Int) =
            arrayOfNulls<Card?>(size)

    }

    companion object {

        /**
         * {@inheritDoc}
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Card> = Creator()

    }
}
