/*
 * Holds one media sub-collection entry, a title plus a list of Vault assets, and makes it
 * Parcelable. writeToParcel and Creator.createFromParcel must handle the same values in the same
 * order, because a Parcel carries no field names.
 */
package com.selberel.data.model.contentful.support

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Asset
import com.contentful.vault.Resource

class SubCollectionMedia(
    @JvmField var entryTitle: String? = null,
    @JvmField var mediaAssets: List<Asset>? = null
) : Resource(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(entryTitle)
        // presence flag, then size and items
        if (mediaAssets == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mediaAssets?.size ?: 0)
            for (value in mediaAssets!!) {
                out.writeParcelable(value, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SubCollectionMedia> {
        override fun createFromParcel(parcel: Parcel): SubCollectionMedia {
            // Reads in exactly the order writeToParcel writes. Kotlin evaluates the arguments left
            // to right, so the title is read before the presence flag.
            return SubCollectionMedia(parcel.readString(), if (parcel.readInt() == 0)
                null
            else {
                val mediaAssetsSize = parcel.readInt()
                val mediaAssetsMutableList = mutableListOf<Asset>()
                for (i in 0 until mediaAssetsSize) {
                    // Each asset is rebuilt with this class's class loader.
                    mediaAssetsMutableList.add(parcel.readParcelable(SubCollectionMedia::class.java.classLoader))
                }
                mediaAssetsMutableList
            })
        }

        override fun newArray(size: Int): Array<SubCollectionMedia?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCollectionMedia> = Creator()
    }
}
