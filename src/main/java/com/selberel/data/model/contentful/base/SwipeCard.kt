/*
 * Holds a swipe card's title, image, marketing copy, call to action and link, and moves it between
 * Android components as a Parcel. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order: title, image, copy, a presence flag followed by the inline cta, then
 * url. Changing the order on one side alone would read each value into the wrong field.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Asset
import com.contentful.vault.Resource

open class SwipeCard(@JvmField var entryTitle: String = "",
                     @JvmField var image: Asset? = null,
                     @JvmField var copy: MarketingCopy? = null,
                     @JvmField var cta: Cta? = null,
                     @JvmField var url: Url? = null) : Resource(), Parcelable {


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryTitle)
        parcel.writeParcelable(image, flags)
        parcel.writeParcelable(copy, flags)
        // cta is written inline rather than through writeParcelable, so a leading int marks
        // whether its own fields follow: 0 for null, 1 for present.
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta!!.writeToParcel(parcel, flags)
        }
        parcel.writeParcelable(url, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SwipeCard> {
        override fun createFromParcel(parcel: Parcel): SwipeCard {
            return SwipeCard(
                    parcel.readString()!!,
                    parcel.readParcelable(SwipeCard::class.java.classLoader),
                    parcel.readParcelable(SwipeCard::class.java.classLoader),
                    if (parcel.readInt() == 0) null else {
                        Cta.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readParcelable(SwipeCard::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SwipeCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<SwipeCard> = Creator()
    }

}
