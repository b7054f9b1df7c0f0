/*
 * Builds the learn-more screen state from a fetched onboarding screen entry, turning its CTA text
 * and first four slides into display-ready title, body, eyebrow and illustration values. Every
 * derived value is computed once in the constructor from `data`, so a new state from `copy(data =
 * ...)` is what refreshes them.
 */
package com.selberel.ui.welcome.learnmore.old

import com.selberel.data.model.contentful.learnmore.ScreenOnboardingLearnMore
import com.selberel.data.model.contentful.learnmore.SlideAppOnboardingLearnMore
import com.selberel.ui.welcome.learnmore.composables.LearnMoreStepUiState
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class LearnMoreUiState internal constructor(
    val data: ScreenOnboardingLearnMore? = null,
    val onCtaClick: () -> Unit
) {

    val btnTitle = data?.cta?.ctaText.toTextInfo()

    /**
     * Slides are read by fixed positions 0 to 3; with null data or null slides, each step is built
     * from a null slide.
     */
    val step0 = data?.slides?.getOrNull(0).getStepAt()
    val step1 = data?.slides?.getOrNull(1).getStepAt()
    val step2 = data?.slides?.getOrNull(2).getStepAt()
    val step3 = data?.slides?.getOrNull(3).getStepAt()

    // Rich text from the marketing copy wins over the plain headline/body text
    private fun SlideAppOnboardingLearnMore?.getStepAt() = LearnMoreStepUiState(
        title = this?.headlineMarketingCopy?.richText?.toRichTextInfo() ?: this?.headline.toTextInfo(),
        description = this?.bodyMarketingCopy?.richText?.toRichTextInfo() ?: this?.bodyText.toTextInfo(),
        eyebrow = this?.eyebrow.toTextInfo(),
        image = this?.media?.url().toImageInfo()
    )

}
