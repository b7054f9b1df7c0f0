/*
 * Holds an entry title, a header copy block, a list of mini cards and an optional button, and can
 * be passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * are a matched pair. The reader must take values in exactly the order and shape the writer puts
 * them, so any field that is added, removed or moved must change both.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class SubCollectionCardMini(
        @JvmField var entryTitle: String? = null,
        @JvmField var header: MarketingCopy? = null,
        @JvmField var cardMinis: MutableList<CardMini>? = null,
        @JvmField var button: Cta? = null
) : Resource(), Parcelable {

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE: String = "entryTitle"
            const val HEADER: String = "header"
            const val CARD_MINIS: String = "cardMinis"
            const val BUTTON: String = "button"
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(entryTitle)
        writeParcelable(header, flags)
        // A null list writes a single 0. An empty list writes 1 and then a size of 0, so the two
        // cases stay distinct after a round trip.
        if (cardMinis == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cardMinis!!.size)
            for (i in cardMinis!!) {
                writeParcelable(i, flags);
            }
        }
        if (button == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The button is written through its own writeToParcel, with no class name in front.
            // That is why the reader calls Cta.CREATOR directly instead of readParcelable.
            button!!.writeToParcel(this, flags);
        }
        Unit
    }

    class Creator : Parcelable.Creator<SubCollectionCardMini> {
        // Nullable values are preceded by a 0/1 flag; the list also carries its size.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): SubCollectionCardMini = SubCollectionCardMini(
                source.readString(),
                source.readParcelable<MarketingCopy>(SubCollectionCardMini::class.java.classLoader),
                if (source.readInt() == 0) null else ArrayList<CardMini?>().apply {
                    // The range bound reads the size once, before any item is read. For example,
                    // the ints 1 and 2 followed by two parcelables rebuild a two-item list.
                    for (i in 0 until source.readInt()) {
                        add(source.readParcelable<CardMini>(SubCollectionCardMini::class.java.classLoader))
                    }
                } as MutableList<CardMini>,
                if (source.readInt() != 0) Cta.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<SubCollectionCardMini?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCollectionCardMini> = Creator()
    }
}
