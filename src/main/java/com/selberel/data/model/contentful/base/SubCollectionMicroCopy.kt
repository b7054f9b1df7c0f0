/*
 * Holds an entryTitle and an ordered list of MicroCopy entries, and lets callers look up a copy
 * string either by an entry's remote id or by list index. The object can also be flattened into an
 * Android Parcel and rebuilt from one. writeToParcel and Creator.createFromParcel must stay in
 * lockstep: title, then a presence flag, then a count and each element. Fields names the keys the
 * Vault model helper matches when it fills these properties.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class SubCollectionMicroCopy(
    @JvmField var entryTitle: String? = null,
    @JvmField var microcopy: List<MicroCopy>? = null
) : Resource(), Parcelable{

    fun getMicroCopyById(id: String): String? {
        // Linear scan where the first entry whose remoteId matches wins, so duplicate ids resolve
        // to the earliest one; a null list or no match gives null.
        val mc: MicroCopy? = microcopy?.firstOrNull { it.remoteId() == id }
        return mc?.copy
    }

    fun getMicroCopyByPosition(position: Int): String? {
        // getOrNull returns null for a negative or too-large index instead of throwing, e.g.
        // position 5 on a 3-item list gives null.
        return microcopy?.getOrNull(position)?.copy
    }

    fun byId(id: String): String? {
        return getMicroCopyById(id)
    }

    fun byPosition(position: Int): String? {
        return getMicroCopyByPosition(position)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryTitle)
        // The 0/1 flag lets the reader tell a null list from an empty one; an empty list writes 1
        // and then a size of 0.
        if(microcopy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(microcopy!!.size)
            for (microCopy in this.microcopy!!) {
                dest.writeParcelable(microCopy, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SubCollectionMicroCopy>{
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(src: Parcel): SubCollectionMicroCopy{
            val entryTitle = src.readString()

            var microcopy: MutableList<MicroCopy?>? = null
            // Reads must mirror writeToParcel's order exactly, and a flag of 0 leaves microcopy
            // null.
            if(src.readInt() != 0){
                microcopy = ArrayList<MicroCopy?>()
                val s = src.readInt()
                // 0..(s-1) is an empty range when s is 0, so an empty list comes back as empty
                // rather than null.
                for(i in 0..(s-1)){
                    microcopy.add(src.readParcelable<MicroCopy>(SubCollectionMicroCopy::class.java.classLoader))
                }
            }

            return SubCollectionMicroCopy(
                entryTitle = entryTitle,
                microcopy = microcopy as List<MicroCopy>?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<SubCollectionMicroCopy>(size)
    }

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val MICROCOPY = "microcopy"
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<SubCollectionMicroCopy> = Creator()
    }
}
