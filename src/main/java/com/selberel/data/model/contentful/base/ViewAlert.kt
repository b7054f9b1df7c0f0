/*
 * Holds one alert view entry and lets it travel as a Parcel. It has three text fields, an optional
 * linked marketing copy entry, an optional media asset and an optional list of Cta entries.
 * writeToParcel and the private Parcel constructor must stay in step, field for field, because the
 * Parcel carries no names, only order. CREATOR is the entry point Android uses to rebuild an
 * instance.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

class ViewAlert(

    // Defaults on every parameter give the no-args constructor that fromCursor uses
    @JvmField var entryTitle: String = "",
    @JvmField var headline: String = "",
    @JvmField var bodyCopy: String = "",
    @JvmField var bodyMarketingCopy: MarketingCopy? = null,
    @JvmField var media: Asset? = null,
    @JvmField var cta: List<Cta>? = null

) : Resource(), Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. The three strings use non-null casts, so a
     * null string in the Parcel fails here.
     */
    private constructor(source: Parcel) : this(
        source.readString() as String,
        source.readString() as String,
        source.readString() as String,
        source.readParcelable<MarketingCopy>(ViewAlert::class.java.classLoader),
        source.readParcelable<Asset>(ViewAlert::class.java.classLoader),
        if (source.readInt() == 0) null
        else {
            // Reached only when the flag int was non-zero. The next int is the list size, then
            // that many Cta bodies follow, each rebuilt through Cta.CREATOR because writeToParcel
            // writes no class name for them.
            val size = source.readInt()
            ArrayList<Cta>(size).apply {
                for (i in 0 until size) {
                    add(Cta.CREATOR.createFromParcel(source))
                }
            }
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(entryTitle)
            writeString(headline)
            writeString(bodyCopy)
            writeParcelable(bodyMarketingCopy, flags)
            writeParcelable(media, flags)
            // Copied to a local so the null check smart-casts. Null writes only 0 and reads back
            // as null, while an empty list writes 1 then 0 and reads back as an empty list.
            // Example: two items write 1, 2, then both Cta bodies.
            val cta = this@ViewAlert.cta
            if (cta == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cta.size)
                for (item in cta) {
                    item.writeToParcel(this, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<ViewAlert> {
        override fun createFromParcel(source: Parcel): ViewAlert = ViewAlert(source)
        override fun newArray(size: Int): Array<ViewAlert?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcel looks for
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ViewAlert> = Creator()
    }

    /**
     * These keys match the field ids registered in ViewAlert$$ModelHelper and matched in its
     * setField.
     */
    class Fields : BaseFields() {

        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val HEADLINE = "headline"
            const val BODY_COPY = "bodyCopy"
            const val BODY_MARKETING_COPY = "bodyMarketingCopy"
            const val MEDIA = "media"
            const val CTA = "cta"
        }
    }
}
