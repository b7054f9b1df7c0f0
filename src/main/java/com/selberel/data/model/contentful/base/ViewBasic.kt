/*
 * Holds one basic view entry and parcels it. It has three text fields, a media asset, two lists,
 * and optional linked entries for marketing copy, microcopy, several sub-collections, treatment
 * details, a legal form option and disclaimers. writeToParcel and the private Parcel constructor
 * form one wire format read strictly by position, so adding, removing or moving a field means
 * changing both at the same place. Most links go through writeParcelable and readParcelable, which
 * record the class. subCollectionMedia and cta instead write only a presence flag and the bodies,
 * and are rebuilt through their own CREATOR objects.
 */
package com.selberel.data.model.contentful.base

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.support.SubCollectionMedia

/**
 * Every parameter has a default, so ViewBasic() builds an empty instance with blank text and null
 * links, which fromCursor relies on.
 */
class ViewBasic(
    @JvmField var entryTitle: String = "",
    @JvmField var headline: String = "",
    @JvmField var bodyCopy: String = "",
    @JvmField var bodyMarketingCopy: MarketingCopy? = null,
    @JvmField var media: Asset? = null,
    @JvmField var subCollectionMedia: SubCollectionMedia? = null,
    @JvmField var subCollectionMicrocopy: SubCollectionMicroCopy? = null,
    @JvmField var subCollectionCard: SubCollectionCard? = null,
    @JvmField var subCollectionFancyBullet: SubCollectionFancyBullet? = null,
    @JvmField var subCollectionFormOption: SubCollectionFormOption? = null,
    @JvmField var subCollectionTextField: List<TextField>? = null,
    @JvmField var TreatmentDetails: TreatmentDetails? = null,
    @JvmField var microcopy: MicroCopy? = null,
    @JvmField var cta: List<Cta>? = null,
    @JvmField var legalFormOption: LegalFormOption? = null,
    @JvmField var disclaimers: MarketingCopy? = null
) : Resource(), Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. The three strings use non-null casts,
     * so a null string in the Parcel fails here.
     */
    private constructor(source: Parcel) : this(
        source.readString() as String,
        source.readString() as String,
        source.readString() as String,
        source.readParcelable<MarketingCopy>(ViewBasic::class.java.classLoader),
        source.readParcelable<Asset>(ViewBasic::class.java.classLoader),
        if (source.readInt() == 0) null
        else SubCollectionMedia.CREATOR.createFromParcel(source),
        source.readParcelable<SubCollectionMicroCopy>(ViewBasic::class.java.classLoader),
        source.readParcelable<SubCollectionCard>(ViewBasic::class.java.classLoader),
        source.readParcelable<SubCollectionFancyBullet>(ViewBasic::class.java.classLoader),
        source.readParcelable<SubCollectionFormOption>(ViewBasic::class.java.classLoader),
        if (source.readInt() == 0) null
        else {
            // Entered after a non-zero flag. The size is followed by that many entries written
            // with writeParcelable, so each is read back with readParcelable and the class loader
            // of ViewBasic. Example: a list of three TextField items writes 1, 3 and three
            // class-tagged entries.
            val size = source.readInt()
            ArrayList<TextField?>(size).apply {
                for (i in 0 until size) {
                    add(source.readParcelable<TextField>(ViewBasic::class.java.classLoader))
                }
            } as List<TextField>
        },
        source.readParcelable<TreatmentDetails>(ViewBasic::class.java.classLoader),
        source.readParcelable<MicroCopy>(ViewBasic::class.java.classLoader),
        if (source.readInt() == 0) null
        else {
            // Same layout as the TextField list, but the Cta bodies carry no class name, so
            // Cta.CREATOR must read them.
            val size = source.readInt()
            ArrayList<Cta>(size).apply {
                for (i in 0 until size) {
                    add(Cta.CREATOR.createFromParcel(source))
                }
            }
        },
        source.readParcelable<LegalFormOption>(ViewBasic::class.java.classLoader),
        source.readParcelable<MarketingCopy>(ViewBasic::class.java.classLoader)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(entryTitle)
        writeString(headline)
        writeString(bodyCopy)
        writeParcelable(bodyMarketingCopy, flags)
        writeParcelable(media, flags)
        // Copied to a local so the null check smart-casts. 0 marks null, and 1 is followed by the
        // body with no class name, matching the flag the constructor reads.
        val subCollectionMedia = this@ViewBasic.subCollectionMedia
        if (subCollectionMedia == null) {
            writeInt(0)
        } else {
            writeInt(1)
            subCollectionMedia.writeToParcel(this, flags)
        }
        writeParcelable(subCollectionMicrocopy, flags)
        writeParcelable(subCollectionCard, flags)
        writeParcelable(subCollectionFancyBullet, flags)
        writeParcelable(subCollectionFormOption, flags)
        // Null writes 0. An empty list writes 1 then 0 and comes back empty, not null.
        val subCollectionTextField = this@ViewBasic.subCollectionTextField
        if (subCollectionTextField == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(subCollectionTextField.size)
            for (parcelable in subCollectionTextField) {
                writeParcelable(parcelable, flags)
            }
        }
        // The property is named like its type, so this writes the TreatmentDetails property of
        // this ViewBasic.
        writeParcelable(TreatmentDetails, flags)
        writeParcelable(microcopy, flags)
        val cta = this@ViewBasic.cta
        if (cta == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(cta.size)
            for (item in cta) {
                item.writeToParcel(this, flags)
            }
        }
        // These last two values must also stay last in the constructor's reads.
        writeParcelable(legalFormOption, flags)
        writeParcelable(disclaimers, flags)
    }

    class Creator : Parcelable.Creator<ViewBasic> {
        override fun createFromParcel(source: Parcel): ViewBasic = ViewBasic(source)
        override fun newArray(size: Int): Array<ViewBasic?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcel looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ViewBasic> = Creator()
    }

    /**
     * These keys match the ids registered in ViewBasic$$ModelHelper, including the capitalised
     * TreatmentDetails.
     */
    class Fields : BaseFields() {

        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val HEADLINE = "headline"
            const val BODY_COPY = "bodyCopy"
            const val BODY_MARKETING_COPY = "bodyMarketingCopy"
            const val MEDIA = "media"
            const val SUB_COLLECTION_MEDIA = "subCollectionMedia"
            const val SUB_COLLECTION_MICROCOPY = "subCollectionMicrocopy"
            const val SUB_COLLECTION_CARD = "subCollectionCard"
            const val SUB_COLLECTION_FANCY_BULLET = "subCollectionFancyBullet"
            const val SUB_COLLECTION_FORM_OPTION = "subCollectionFormOption"
            const val SUB_COLLECTION_TEXT_FIELD = "subCollectionTextField"
            const val TREATMENT_DETAILS = "TreatmentDetails"
            const val MICROCOPY = "microcopy"
            const val CTA = "cta"
            const val LEGAL_FORM_OPTION = "legalFormOption"
            const val DISCLAIMERS = "disclaimers"
        }
    }
}
