/*
 * Holds one onboarding welcome slide: a title, a headline, body text, a media asset and two
 * marketing-copy entries. It is a Vault Resource and a Parcelable. writeToParcel and
 * Creator.createFromParcel must agree on the exact order of the six values, because a Parcel
 * carries no field names.
 */
package com.selberel.data.model.contentful.welcome

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Asset
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.MarketingCopy

open class SlideAppOnboardingWelcome(
    @JvmField var entryTitle: String? = null,
    @JvmField var headline: String? = null,
    @JvmField var bodyText: String? = null,
    @JvmField var media: Asset? = null,
    @JvmField var headlineMarketingCopy: MarketingCopy? = null,
    @JvmField var bodyMarketingCopy: MarketingCopy? = null
) : Resource(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(entryTitle)
        out.writeString(headline)
        out.writeString(bodyText)
        // Nested objects go through writeParcelable, which records their class so readParcelable
        // can rebuild them. A null value is written as null and read back as null, so no presence
        // flag is needed here.
        out.writeParcelable(media, flags)
        out.writeParcelable(headlineMarketingCopy, flags)
        out.writeParcelable(bodyMarketingCopy, flags)
    }

    class Creator : Parcelable.Creator<SlideAppOnboardingWelcome> {
        override fun createFromParcel(parcel: Parcel): SlideAppOnboardingWelcome {
            // Kotlin evaluates the arguments left to right, matching the write order: entryTitle,
            // headline, bodyText, media, headlineMarketingCopy, then bodyMarketingCopy.
            return SlideAppOnboardingWelcome(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readParcelable(SlideAppOnboardingWelcome::class.java.classLoader), parcel.readParcelable(SlideAppOnboardingWelcome::class.java.classLoader), parcel.readParcelable(SlideAppOnboardingWelcome::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<SlideAppOnboardingWelcome?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlideAppOnboardingWelcome> = Creator()
    }
}
