/*
 * Holds one card's content from the Contentful Vault store as a Resource and lets Android carry it
 * between components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. The cta field and the cspBeforeAndAfter list are each preceded by an explicit 0 or 1
 * presence flag, while the other object fields rely on writeParcelable to record null.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable

import com.contentful.vault.Asset
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.support.SubCollectionBlog

/**
 * Every parameter has a default, which gives the no-argument constructor that the model helper's
 * fromCursor calls.
 */
open class CardMini(
    @JvmField var entryTitle: String = "",
    @JvmField var image: Asset? = null,
    @JvmField var headline: String? = null,
    @JvmField var copy: String? = null,
    @JvmField var marketingCopy: MarketingCopy? = null,
    @JvmField var cta: Cta? = null,
    @JvmField var cspBeforeAndAfter: List<SubCollectionBlog>? = null,
    @JvmField var swipeCardCollection: SubCollectionSwipeCard? = null,
    @JvmField var headlineMarketingCopy: MarketingCopy? = null
) : Resource(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardMini> = object : Parcelable.Creator<CardMini> {
            override fun createFromParcel(parcel: Parcel): CardMini {
                // Each read here must line up with the matching write in writeToParcel, including
                // the flag ints, or every later field is read from the wrong bytes.
                return CardMini(
                    parcel.readString()!!,
                    parcel.readParcelable<Asset>(CardMini::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<MarketingCopy>(CardMini::class.java.classLoader),
                    if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        // The list arrives as a flag, then a size, then the items, so a two-item
                        // list reads as 1, 2, item, item, and a null list reads as a single 0.
                        val size = parcel.readInt()
                        val list = ArrayList<SubCollectionBlog?>(size)
                        for (i in 0 until size) {
                            list.add(parcel.readParcelable<SubCollectionBlog>(CardMini::class.java.classLoader))
                        }
                        list as List<SubCollectionBlog>
                    },
                    parcel.readParcelable<SubCollectionSwipeCard>(CardMini::class.java.classLoader),
                    parcel.readParcelable<MarketingCopy>(CardMini::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<CardMini?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryTitle)
        parcel.writeParcelable(image, flags)
        parcel.writeString(headline)
        parcel.writeString(copy)
        parcel.writeParcelable(marketingCopy, flags)
        // Cta is written inline through its own writeToParcel, not through writeParcelable, so the
        // reader must call Cta.CREATOR directly once it sees the 1 flag.
        if (cta == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            cta?.writeToParcel(parcel, flags)
        }
        if (cspBeforeAndAfter == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The size comes before the items so the reader knows how many readParcelable calls to
            // make.
            parcel.writeInt(cspBeforeAndAfter?.size ?: 0)
            cspBeforeAndAfter?.forEach { parcel.writeParcelable(it, flags) }
        }
        parcel.writeParcelable(swipeCardCollection, flags)
        parcel.writeParcelable(headlineMarketingCopy, flags)
    }
}
