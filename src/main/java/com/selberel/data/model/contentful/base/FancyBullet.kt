/*
 * Holds a bullet entry, with its image and text, as a Vault Resource that can be written to and
 * restored from a Parcel. writeToParcel writes entryTitle, media, headline and copy in that order,
 * and createFromParcel reads them back in the same order, so the two must change together.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable

import com.contentful.vault.Asset
import com.contentful.vault.Resource

/**
 * Includes a small graphic image with accompanying text
 *
 * @property entryTitle Internal title of the entry, only for content management
 * @property media Small graphic image
 * @property headline Headline text
 * @property copy Body text
 */
open class FancyBullet(@JvmField var entryTitle: String = "",
                       @JvmField var media: Asset? = null,
                       @JvmField var headline: String = "",
                       @JvmField var copy: String = ""
) : Resource(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FancyBullet> = object : Parcelable.Creator<FancyBullet> {
            override fun createFromParcel(parcel: Parcel): FancyBullet {
                // The three !! reads need non-null strings in the parcel, which holds whenever
                // writeToParcel wrote these non-null properties.
                return FancyBullet(
                    parcel.readString()!!,
                    parcel.readParcelable<Asset>(FancyBullet::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<FancyBullet?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryTitle)
        // writeParcelable records null by itself, so media needs no separate presence flag.
        parcel.writeParcelable(media, flags)
        parcel.writeString(headline)
        parcel.writeString(copy)
    }
}
