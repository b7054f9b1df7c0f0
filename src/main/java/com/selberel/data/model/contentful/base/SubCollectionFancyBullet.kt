/*
 * Holds an entry title, a sub-collection title and an optional list of FancyBullet items, and can
 * be parceled. writeToParcel writes the two titles, then the list as a 0/1 flag, a size and the
 * items. createFromParcel reads them back in that same order, so both sides must change together.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class SubCollectionFancyBullet(
        @JvmField var entryTitle: String = "",
        @JvmField var subCollectionTitle: String = "",
        @JvmField var content: MutableList<FancyBullet>? = null
) : Resource(), Parcelable {

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE: String = "entryTitle"
            const val SUB_COLLECTION_TITLE: String = "subCollectionTitle"
            const val CONTENT: String = "content"
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(entryTitle)
        // Both titles are non-null, so the strings written here are never null. This means the
        // reader's !! holds for any parcel written by this method.
        writeString(subCollectionTitle)
        if (content == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(content!!.size)
            for (i in content!!) {
                writeParcelable(i, flags);
            }
        }
        Unit
    }

    class Creator : Parcelable.Creator<SubCollectionFancyBullet> {
        // A 0/1 flag marks a null list; otherwise its size and items follow.
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): SubCollectionFancyBullet = SubCollectionFancyBullet(
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else ArrayList<FancyBullet?>().apply {
                    // The bound is read once before the loop starts. A list of three writes 1,
                    // then 3, then three parcelables, and reading takes them in that order.
                    for( i in 0 until source.readInt()){
                        add(source.readParcelable<FancyBullet>(SubCollectionFancyBullet::class.java.classLoader))
                    }
                } as MutableList<FancyBullet>
        )

        override fun newArray(size: Int): Array<SubCollectionFancyBullet?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCollectionFancyBullet> = Creator()
    }
}
