/*
 * Holds a sub-collection entry: a title, body text, an image asset and an optional list of Card
 * items, as a Contentful Vault resource that can also be passed through an Android Parcel. The
 * model helper builds it empty and fills it by field id. writeToParcel writes the three strings,
 * the image, then the optional card list, and Creator.createFromParcel reads them back in that
 * same order. Cards are written with their class name, so unlike ScreenSignIn's ctas they are read
 * back with readParcelable.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class SubCollectionCard() : Resource(),
    Parcelable {
    @JvmField
    var entryTitle: String = ""
    @JvmField
    var subCollectionTitle: String = ""
    @JvmField
    var subCollectionBody: String = ""
    @JvmField
    var subCollectionImage: Asset? = null
    /**
     * Null and empty are distinct: the parcel records null with a 0 flag, while an empty list is
     * written as 1 followed by size 0.
     */
    @JvmField
    var subCollectionContent: List<Card>? = null

    constructor(
        entryTitle: String,
        subCollectionTitle: String,
        subCollectionBody: String,
        subCollectionImage: Asset?,
        subCollectionContent: List<Card>?
    ) : this() {
        this.entryTitle = entryTitle
        this.subCollectionTitle = subCollectionTitle
        this.subCollectionBody = subCollectionBody
        this.subCollectionImage = subCollectionImage
        this.subCollectionContent = subCollectionContent
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryTitle)
        dest.writeString(subCollectionTitle)
        dest.writeString(subCollectionBody)
        dest.writeParcelable(subCollectionImage, flags)
        // 0 marks a null list; 1 is followed by the size and the items
        if (subCollectionContent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subCollectionContent!!.size)
            for (`val` in subCollectionContent!!) {
                // writeParcelable records each card's class name before its data, which lets
                // readParcelable rebuild it.
                dest.writeParcelable(`val`, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SubCollectionCard> {
        override fun createFromParcel(`in`: Parcel): SubCollectionCard {
            return SubCollectionCard(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readParcelable(SubCollectionCard::class.java.classLoader),
                if (`in`.readInt() == 0) null else {
                    val size = `in`.readInt()
                    val `val`: MutableList<Card?> = ArrayList<Card?>(size)
                    for (i in 0 until size) {
                        // The class loader of SubCollectionCard is used to resolve each card's
                        // class.
                        `val`.add(`in`.readParcelable(SubCollectionCard::class.java.classLoader))
                    }
                    // The unchecked cast keeps any nulls that readParcelable returns, even though
                    // the element type is non-null.
                    `val` as List<Card>
                })
        }

        override fun newArray(size: Int): Array<SubCollectionCard?> {
            return arrayOfNulls(size)
        }
    }

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE: String = "entryTitle"
            const val SUB_COLLECTION_TITLE: String = "subCollectionTitle"
            const val SUB_COLLECTION_BODY: String = "subCollectionBody"
            const val SUB_COLLECTION_IMAGE: String = "subCollectionImage"
            const val SUB_COLLECTION_CONTENT: String = "subCollectionContent"
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCollectionCard> = Creator()
    }
}
