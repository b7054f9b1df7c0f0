/*
 * Holds one blog post's fields as a Vault resource and lets it cross Android component boundaries
 * as a Parcelable. A parcel stores values by position, not by name. So writeToParcel and
 * Creator.createFromParcel must handle the same five fields in the same order.
 */
package com.selberel.data.model.contentful.support

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Asset
import com.contentful.vault.Resource

open class BlogPost(
        @JvmField var entryTitle: String? = null,
        @JvmField var slug: String? = null,
        @JvmField var headline: String? = null,
        @JvmField var featuredImage: Asset? = null,
        @JvmField var blogContent: String? = null
) : Resource(), Parcelable {

    /**
     * Null strings and a null image are written as nulls and read back as null, so absent fields
     * round-trip unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryTitle)
        parcel.writeString(slug)
        parcel.writeString(headline)
        parcel.writeParcelable(featuredImage, flags)
        parcel.writeString(blogContent)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BlogPost> {
        override fun createFromParcel(parcel: Parcel): BlogPost {
            return BlogPost(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(BlogPost::class.java.classLoader),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BlogPost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlogPost> = Creator()
    }

}
