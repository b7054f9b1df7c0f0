/*
 * Holds a screen's content entry (a title, body, email field and call to action) and lets it cross
 * Android component boundaries as a Parcelable. Contentful Vault fills the properties through the
 * matching model helper's setField. The nested Fields constants repeat the ids that helper matches
 * on. writeToParcel and Creator.createFromParcel must walk the five properties in the same order,
 * because a Parcel carries no field names.
 */
package com.selberel.data.model.contentful.emailInput

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.MicroCopy
import com.selberel.data.model.contentful.base.TextField

/**
 * Every property defaults to null so that the Vault helper can build an empty instance and fill it
 * field by field.
 */
open class ScreenEmailInput(
    var entryTitle: String? = null,
    var title: MarketingCopy? = null,
    var body: MicroCopy? = null,
    var email: TextField? = null,
    var cta: Cta? = null
) : Resource(), Parcelable {

    class Fields : BaseFields() {
        companion object {

            const val ENTRY_TITLE = "entryTitle"
            const val TITLE = "title"
            const val BODY = "body"
            const val EMAIL = "email"
            const val CTA = "cta"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entryTitle)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(body, flags)
        parcel.writeParcelable(email, flags)
        // A leading 0 or 1 tells the reader whether Cta data follows. The Cta then writes its own
        // fields inline, without the class name that writeParcelable would add, so the reader must
        // build it with Cta.CREATOR.
        if (cta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cta!!.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<ScreenEmailInput> {
        override fun createFromParcel(parcel: Parcel): ScreenEmailInput {
            return ScreenEmailInput(
                parcel.readString(),
                parcel.readParcelable(ScreenEmailInput::class.java.classLoader),
                parcel.readParcelable(ScreenEmailInput::class.java.classLoader),
                parcel.readParcelable(ScreenEmailInput::class.java.classLoader),
                if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ScreenEmailInput>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ScreenEmailInput> = Creator()
    }
}
