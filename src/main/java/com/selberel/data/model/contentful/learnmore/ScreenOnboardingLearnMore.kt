/*
 * Holds a Vault entry for an onboarding learn-more screen and makes it Parcelable so it can be
 * passed between Android components. writeToParcel and Creator.createFromParcel must handle the
 * same fields in the same order: entryTitle, cta, ctaUrl, slides, then the three linked entries.
 * Adding or reordering a field means changing both sides together, or every later value is read
 * from the wrong position.
 */
package com.selberel.data.model.contentful.learnmore

import android.os.Parcel
import android.os.Parcelable
import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.CardGroup
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.SubCollectionCard

class ScreenOnboardingLearnMore(
    @JvmField var entryTitle: String? = null,
    @JvmField var cta: Cta? = null,
    @JvmField var ctaUrl: String? = null,
    @JvmField var slides: List<SlideAppOnboardingLearnMore>? = null,
    @JvmField var alignersCards: SubCollectionCard? = null,
    @JvmField var pricingCard: CardGroup? = null,
    @JvmField var disclaimers: MarketingCopy? = null
) : Resource(), Parcelable {

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(entryTitle)
    // cta is written through its own writeToParcel, which needs a non-null object, so a 0/1 marker
    // records null first; createFromParcel reads the marker before calling Cta.CREATOR.
    if (cta == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      cta!!.writeToParcel(out, flags)
    }
    out.writeString(ctaUrl)
    // Slides are written as a 1 marker, the count, then each item: two slides give 1, 2, slide,
    // slide; null gives just 0, and an empty list gives 1, 0.
    if (slides == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeInt(slides!!.size)
      for (slideAppOnboardingLearnMore in slides!!) {
        out.writeParcelable(slideAppOnboardingLearnMore, flags)
      }
    }
    // writeParcelable records null itself, so these three need no marker.
    out.writeParcelable(alignersCards, flags)
    out.writeParcelable(pricingCard, flags)
    out.writeParcelable(disclaimers, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  object Fields : BaseFields() {
    const val ENTRY_TITLE = "entryTitle"
    const val CTA = "cta"
    const val CTA_URL = "ctaUrl"
    const val SLIDES = "slides"
    const val ALIGNERS_CARDS = "alignersCards"
    const val PRICING_CARD = "pricingCard"
    const val DISCLAIMERS = "disclaimers"
  }

  class Creator : Parcelable.Creator<ScreenOnboardingLearnMore> {
    override fun createFromParcel(source: Parcel): ScreenOnboardingLearnMore {
      val entryTitle: String? = source.readString()
      val cta: Cta?
      if (source.readInt() == 0) {
        cta = null
      } else {
        cta = Cta.CREATOR.createFromParcel(source)
      }
      val ctaUrl: String? = source.readString()
      var slides: ArrayList<SlideAppOnboardingLearnMore>? = null
      // An empty list written as 1, 0 comes back as an empty ArrayList, not null; only the 0
      // marker yields null.
      if (source.readInt() != 0) {
        val size = source.readInt()
        slides = ArrayList(size)
        var i = 0
        while (i != size) {
          // This class's class loader is passed so readParcelable can load the stored slide class.
          slides.add(source.readParcelable<SlideAppOnboardingLearnMore>(
              ScreenOnboardingLearnMore::class.java.classLoader
          ))
          i++
        }
      }
      val alignersCards: SubCollectionCard? = source.readParcelable<SubCollectionCard?>(
          ScreenOnboardingLearnMore::class.java.classLoader)
      val pricingCard: CardGroup? = source.readParcelable<CardGroup?>(
          ScreenOnboardingLearnMore::class.java.classLoader)
      val disclaimers: MarketingCopy? = source.readParcelable<MarketingCopy?>(
          ScreenOnboardingLearnMore::class.java.classLoader)
      return ScreenOnboardingLearnMore(
          entryTitle = entryTitle,
          cta = cta,
          ctaUrl = ctaUrl,
          slides = slides,
          alignersCards = alignersCards,
          pricingCard = pricingCard,
          disclaimers = disclaimers
      )
    }

    override fun newArray(size: Int): Array<ScreenOnboardingLearnMore?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ScreenOnboardingLearnMore> = Creator()
  }
}
