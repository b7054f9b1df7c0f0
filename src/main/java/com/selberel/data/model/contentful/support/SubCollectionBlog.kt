/*
 * Represents a group of blog posts with a title and an image, both as a Vault resource and as a
 * Parcelable. writeToParcel flattens the nested BlogPost list, and Creator.createFromParcel reads
 * the same sequence back, so the two must change together.
 */
package com.selberel.data.model.contentful.support

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Asset
import com.contentful.vault.Resource

open class SubCollectionBlog(
        @JvmField var entryTitle: String? = null,
        @JvmField var subCollectionTitle: String? = null,
        @JvmField var subCollectionImage: Asset? = null,
        @JvmField var blogContent: List<BlogPost>? = null
) : Resource(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryTitle)
        parcel.writeString(subCollectionTitle)
        parcel.writeParcelable(subCollectionImage, flags)
        // A null marker, then the size and each post
        val blogContent = this.blogContent
        // For example, a null list writes a single 0, and an empty list writes 1 then 0. Two posts
        // write 1, then 2, then each post. This keeps null and empty distinct after unparcelling.
        if (blogContent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(blogContent.size)
            for (post in blogContent) {
                // writeParcelable also records the object's class name, so readParcelable can find
                // BlogPost's CREATOR.
                parcel.writeParcelable(post, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SubCollectionBlog> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SubCollectionBlog {
            val entryTitle = parcel.readString()
            val subCollectionTitle = parcel.readString()
            val subCollectionImage = parcel.readParcelable<Asset>(SubCollectionBlog::class.java.classLoader)
            val blogContent: ArrayList<BlogPost?>?
            if (parcel.readInt() == 0) {
                blogContent = null
            } else {
                val size = parcel.readInt()
                // The list is pre-sized with the stored count, and the loop consumes exactly that
                // many posts.
                blogContent = ArrayList(size)
                for (i in 0 until size) {
                    blogContent.add(parcel.readParcelable(SubCollectionBlog::class.java.classLoader))
                }
            }
            // The cast from ArrayList<BlogPost?> to List<BlogPost>? is unchecked, hence the
            // suppression on this method.
            return SubCollectionBlog(entryTitle, subCollectionTitle, subCollectionImage,
                    blogContent as List<BlogPost>?)
        }

        override fun newArray(size: Int): Array<SubCollectionBlog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCollectionBlog> = Creator()
    }

}
