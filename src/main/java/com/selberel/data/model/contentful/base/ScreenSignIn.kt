/*
 * Holds the content of a sign-in screen entry (a title, microcopy, email and password field
 * definitions, a list of calls to action and a mini card) as a Contentful Vault resource that can
 * also travel through an Android Parcel. The model helper creates it empty and fills it field by
 * field, using the ids in Fields. writeToParcel and Creator.createFromParcel must handle the same
 * values in the same order: entry title, four nested parcelables, the optional cta list, then
 * cardMini.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class ScreenSignIn : Resource,
    Parcelable {
    @JvmField
    var entryTitle: String? = null
    @JvmField
    var title: MarketingCopy? = null
    @JvmField
    var subCollectionMicrocopy: SubCollectionMicroCopy? = null
    @JvmField
    var email: TextField? = null
    @JvmField
    var password: TextField? = null
    /**
     * Items are nullable by type, but writeToParcel applies !! to each one, so a null item throws
     * a NullPointerException while parcelling.
     */
    @JvmField
    var ctas: List<Cta?>? = null
    @JvmField
    var cardMini: CardMini? = null

    /**
     * Used by the model helper's fromCursor, which sets the fields after construction.
     */
    constructor() {}
    constructor(
        entryTitle: String?,
        title: MarketingCopy?,
        subCollectionMicrocopy: SubCollectionMicroCopy?,
        email: TextField?,
        password: TextField?,
        ctas: List<Cta?>?,
        cardMini: CardMini?
    ) {
        this.entryTitle = entryTitle
        this.title = title
        this.subCollectionMicrocopy = subCollectionMicrocopy
        this.email = email
        this.password = password
        this.ctas = ctas
        this.cardMini = cardMini
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(entryTitle)
        dest.writeParcelable(title, flags)
        dest.writeParcelable(subCollectionMicrocopy, flags)
        dest.writeParcelable(email, flags)
        dest.writeParcelable(password, flags)
        // 0 marks a null list; 1 is followed by the size and the items
        if (ctas == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ctas!!.size)
            for (`val` in ctas!!) {
                // Each item is written inline through its own writeToParcel, without a class name,
                // so createFromParcel must read it back with Cta.CREATOR rather than
                // readParcelable.
                `val`!!.writeToParcel(dest, flags)
            }
        }
        dest.writeParcelable(cardMini, flags)
    }

    class Creator : Parcelable.Creator<ScreenSignIn> {
        override fun createFromParcel(`in`: Parcel): ScreenSignIn {
            // Kotlin evaluates these arguments left to right, so the reads follow the write order
            // exactly; reordering either side misaligns every later value.
            return ScreenSignIn(
                `in`.readString(),
                `in`.readParcelable(ScreenSignIn::class.java.classLoader),
                `in`.readParcelable(ScreenSignIn::class.java.classLoader),
                `in`.readParcelable(ScreenSignIn::class.java.classLoader),
                `in`.readParcelable(ScreenSignIn::class.java.classLoader),
                if (`in`.readInt() == 0) null else {
                    val size = `in`.readInt()
                    val `val`: MutableList<Cta?> = ArrayList(size)
                    for (i in 0 until size) {
                        `val`.add(Cta.CREATOR.createFromParcel(`in`))
                    }
                    `val`
                },
                `in`.readParcelable(ScreenSignIn::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ScreenSignIn?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * These ids must equal the ids the model helper registers in FieldMeta and matches in
     * setField.
     */
    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val TITLE = "title"
            const val SUB_COLLECTION_MICROCOPY = "subCollectionMicrocopy"
            const val EMAIL = "email"
            const val PASSWORD = "password"
            const val CTAS = "ctas"
            const val CARD_MINI = "cardMini"
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScreenSignIn> = Creator()
    }
}
