/*
 * Holds an entryTitle, a list of SwipeCard entries and a single conjunction MicroCopy, and can
 * write itself to and rebuild itself from an Android Parcel. The wire order is title, a
 * list-presence flag, the list size and its elements, then conjunction. writeToParcel and
 * Creator.createFromParcel both depend on this order, so a new field must go at the same position
 * in each. Fields lists the keys the Vault model helper matches in setField.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class SubCollectionSwipeCard(
        @JvmField var entryTitle: String? = null,
        @JvmField var swipeCardCollection: List<SwipeCard>? = null,
        @JvmField var conjunction: MicroCopy? = null
) : Resource(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryTitle)
        // A 0 flag marks a null list so it is rebuilt as null; an empty list writes 1 and a size
        // of 0.
        if (swipeCardCollection == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(swipeCardCollection!!.size)
            for (swipeCard in swipeCardCollection!!) {
                dest.writeParcelable(swipeCard, flags)
            }
        }
        // Written after the list, so the reader must consume every list element before reading it;
        // writeParcelable also accepts a null conjunction.
        dest.writeParcelable(conjunction, flags)
    }

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val SWIPE_CARD_COLLECTION = "swipeCardCollection"
            const val CONJUNCTION = "conjunction"
        }
    }

    class Creator : Parcelable.Creator<SubCollectionSwipeCard> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SubCollectionSwipeCard {
            val entryTitle = parcel.readString()
            var swipeCardCollection: MutableList<SwipeCard?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                swipeCardCollection = mutableListOf()
                // 0 until size runs zero times for a size of 0; with size 3 it reads exactly three
                // parcelables before moving on to conjunction.
                for (i in 0 until size) {
                    swipeCardCollection.add(parcel.readParcelable<SwipeCard>(SubCollectionSwipeCard::class.java.classLoader))
                }
            }
            // This class's class loader is passed so the MicroCopy class can be resolved while
            // unparcelling.
            val conjunction = parcel.readParcelable<MicroCopy>(SubCollectionSwipeCard::class.java.classLoader)

            return SubCollectionSwipeCard(
                    entryTitle = entryTitle,
                    swipeCardCollection = swipeCardCollection as List<SwipeCard>?,
                    conjunction = conjunction)
        }

        override fun newArray(size: Int): Array<SubCollectionSwipeCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCollectionSwipeCard> = Creator()
    }
}
