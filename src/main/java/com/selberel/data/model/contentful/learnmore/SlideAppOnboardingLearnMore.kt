/*
 * Holds one onboarding slide, with four text fields, a media asset and two MarketingCopy links,
 * and makes it Parcelable; writeToParcel and Creator.createFromParcel walk the same seven fields
 * in the same order.
 */
package com.selberel.data.model.contentful.learnmore

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.Asset
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.MarketingCopy

class SlideAppOnboardingLearnMore(
    @JvmField var entryTitle: String? = null,
    @JvmField var eyebrow: String? = null,
    @JvmField var headline: String? = null,
    @JvmField var bodyText: String? = null,
    @JvmField var media: Asset? = null,
    @JvmField var headlineMarketingCopy: MarketingCopy? = null,
    @JvmField var bodyMarketingCopy: MarketingCopy? = null
) : Resource(), Parcelable {

  /**
   * Every field is nullable, but writeString and writeParcelable both record null themselves, so
   * no marker ints are written and the read side takes exactly seven values back.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(entryTitle)
    out.writeString(eyebrow)
    out.writeString(headline)
    out.writeString(bodyText)
    out.writeParcelable(media, flags)
    out.writeParcelable(headlineMarketingCopy, flags)
    out.writeParcelable(bodyMarketingCopy, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Key names for this type's fields, matching the ids in its ModelHelper.
   */
  object Fields : BaseFields() {
    const val ENTRY_TITLE = "entryTitle"
    const val EYEBROW = "eyebrow"
    const val HEADLINE = "headline"
    const val BODY_TEXT = "bodyText"
    const val MEDIA = "media"
    const val HEADLINE_MARKETING_COPY = "headlineMarketingCopy"
    const val BODY_MARKETING_COPY = "bodyMarketingCopy"
  }

  /**
   * Reached through CREATOR, which readParcelable uses when ScreenOnboardingLearnMore rebuilds its
   * slides.
   */
  class Creator : Parcelable.Creator<SlideAppOnboardingLearnMore> {
    override fun createFromParcel(source: Parcel): SlideAppOnboardingLearnMore {
      val entryTitle: String? = source.readString()
      val eyebrow: String? = source.readString()
      val headline: String? = source.readString()
      val bodyText: String? = source.readString()
      // Reading must follow the write order; the parcel holds no names, so swapping two readString
      // calls would silently swap headline and bodyText, for instance.
      val media: Asset? = source.readParcelable<Asset?>(
          SlideAppOnboardingLearnMore::class.java.classLoader)
      val headlineMarketingCopy: MarketingCopy? = source.readParcelable<MarketingCopy?>(
          SlideAppOnboardingLearnMore::class.java.classLoader)
      val bodyMarketingCopy: MarketingCopy? = source.readParcelable<MarketingCopy?>(
          SlideAppOnboardingLearnMore::class.java.classLoader)
      return SlideAppOnboardingLearnMore(
          entryTitle = entryTitle,
          eyebrow = eyebrow,
          headline = headline,
          bodyText = bodyText,
          media = media,
          headlineMarketingCopy = headlineMarketingCopy,
          bodyMarketingCopy = bodyMarketingCopy
      )
    }

    override fun newArray(size: Int): Array<SlideAppOnboardingLearnMore?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<SlideAppOnboardingLearnMore> = Creator()
  }
}
