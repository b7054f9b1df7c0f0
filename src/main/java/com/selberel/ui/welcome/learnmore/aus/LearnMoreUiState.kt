/*
 * Turns an optional onboarding learn-more content entry into screen fields that are all computed
 * once, at construction, from data. Four step cards come from fixed slide positions and two
 * aligner cards from the first two sub-collection entries, alongside pricing, disclaimer and
 * button text. With data null every field is still built from null inputs, so the screen can
 * render before content arrives; new data needs a new instance.
 */
package com.selberel.ui.welcome.learnmore.aus

import com.selberel.data.model.contentful.learnmore.ScreenOnboardingLearnMore
import com.selberel.ui.welcome.learnmore.composables.LearnMoreAlignersTimeUiState
import com.selberel.ui.welcome.learnmore.composables.LearnMoreStepUiState
import com.selberel.ui.welcome.learnmore.composables.PricingCardLearnMoreUiState
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class LearnMoreUiState(
    val data: ScreenOnboardingLearnMore? = null,
    val onCtaClick: () -> Unit
) {
    /**
     * Indexes 0 to 3 map to the slides in order, so a present slide list is read at each of these
     * four positions.
     */
    val step0 = getStepAt(0)
    val step1 = getStepAt(1)
    val step2 = getStepAt(2)
    val step3 = getStepAt(3)

    // Rich text from the marketing copy wins over the plain headline and body text.
    private fun getStepAt(index: Int) =
        data?.slides?.get(index).let {
            LearnMoreStepUiState(
                title = it?.headlineMarketingCopy?.richText
                    ?.let { richText -> richText.toRichTextInfo() }
                    ?: it?.headline.toTextInfo(),
                eyebrow = it?.eyebrow.toTextInfo(),
                description = it?.bodyMarketingCopy?.richText
                    ?.let { richText -> richText.toRichTextInfo() }
                    ?: it?.bodyText.toTextInfo(),
                image = it?.media?.url().toImageInfo()
            )
        }

    val differentOptionSameIdeaTitle: TextInfo.FixedString = data?.alignersCards?.subCollectionTitle.toTextInfo()
    val differentOptionSameIdeaBody: TextInfo.FixedString = data?.alignersCards?.subCollectionBody.toTextInfo()
    /**
     * Sub-collection position 0 feeds the nighttime card and position 1 the full-time card.
     */
    val learnMoreNighttimeAligners = LearnMoreAlignersTimeUiState(data?.alignersCards?.subCollectionContent?.get(0))
    val learnMoreFullTimeAligners = LearnMoreAlignersTimeUiState(data?.alignersCards?.subCollectionContent?.get(1))

    val pricingCard = PricingCardLearnMoreUiState(data?.pricingCard)

    val disclaimerTitle: TextInfo.FixedString = data?.disclaimers?.entryTitle.toTextInfo()
    val disclaimerBody: TextInfo.RichTextString = data?.disclaimers?.richText.toRichTextInfo()
    val btnTitle: TextInfo = data?.cta?.ctaText.toTextInfo()
}
