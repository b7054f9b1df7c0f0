/*
 * Models a card group entry: a title, plus an optional header, an optional list of MarketingCopy
 * cards, an optional Cta and an optional TokenPricing, and makes it Parcelable. writeToParcel lays
 * fields down in a fixed order that Creator.createFromParcel reads back one for one, so the two
 * must change together. Fields lists the field ids and CREATOR is the static hook Android uses.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class CardGroup(
    @JvmField
    var entryTitle: String = "",

    @JvmField
    var header: MarketingCopy? = null,

    @JvmField
    var cardContent: List<MarketingCopy>? = null,

    @JvmField
    var cta: Cta? = null,

    @JvmField
    var cardPriceDisplay: TokenPricing? = null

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
        writeParcelable(header, flags)
        // The list is encoded as a flag, then its size, then each element. A null list writes just
        // 0, an empty list writes 1 and 0, and a list of two cards writes 1, 2 and both
        // parcelables.
        if (cardContent == null) {
            writeInt(0)
        } else {
            writeInt(1)
            cardContent!!.run {
                writeInt(size)
                forEach {
                    writeParcelable(it, flags)
                }
            }
        }

        // Cta goes in inline behind its own 0/1 flag instead of through writeParcelable, so it
        // must be read back with Cta.CREATOR.
        if (cta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            cta!!.writeToParcel(dest, flags)
        }
        writeParcelable(cardPriceDisplay, flags)
    }

    /**
     * Used to access all fields in this content type.
     */
    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val HEADER = "header"
            const val CARD_CONTENT = "cardContent"
            const val CTA = "cta"
            const val CARD_PRICE_DISPLAY = "cardPriceDisplay"
        }
    }

    class Creator : Parcelable.Creator<CardGroup> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): CardGroup {
            val entryTitle = parcel.readString()!!
            val header = parcel.readParcelable<MarketingCopy>(CardGroup::class.java.classLoader)
            // the list is written as a presence flag, its size and then each element
            val cardContent = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<MarketingCopy?>(size)
                for (i in 0 until size) {
                    // Each element is read with the class loader because writeParcelable stored
                    // its class name.
                    list.add(parcel.readParcelable(CardGroup::class.java.classLoader))
                }
                list as List<MarketingCopy>
            }
            val cta = if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel)
            val cardPriceDisplay = parcel.readParcelable<TokenPricing>(CardGroup::class.java.classLoader)
            return CardGroup(entryTitle, header, cardContent, cta, cardPriceDisplay)
        }

        override fun newArray(size: Int) =
            arrayOfNulls<CardGroup?>(size)

    }

    companion object {

        /**
         * {@inheritDoc}
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CardGroup> = Creator()

    }
}
