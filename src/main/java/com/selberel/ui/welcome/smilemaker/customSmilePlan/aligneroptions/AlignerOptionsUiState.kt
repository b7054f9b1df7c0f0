/*
 * Builds the aligner options display state from a ToggleCard: header, body and wear time are
 * chosen by the selected plan index, pricing and disclaimer are shared, and the option-change and
 * add-to-cart callbacks pass through to the view.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions

import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.ToggleCard
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toRichTextInfo

data class AlignerOptionsUiState(
    private val toggleCard: ToggleCard? = null,
    var currentTreatmentPlanIndex: Int = 0,
    var treatmentTimeValue: Int = 0,
    val onTreatmentOptionChange: (Int) -> Unit,
    val addToCartEvent: () -> Unit,
) {
    val addToCart: String? = toggleCard?.button?.ctaText
    val comfortSenseTitle: MarketingCopy? = toggleCard?.header
    /**
     * These values are computed once at construction, so changing currentTreatmentPlanIndex later
     * leaves them as they were; a copy with the new index recomputes them.
     */
    val title: TextInfo.RichTextString = toggleCard?.toggleHeaders?.get(currentTreatmentPlanIndex)
        .toRichTextInfo()
    /**
     * Each non-null list must hold an entry at currentTreatmentPlanIndex, or get throws.
     */
    val body: TextInfo.RichTextString = toggleCard?.bodyCopy?.get(currentTreatmentPlanIndex).toRichTextInfo()
    val wearTime: TextInfo.RichTextString = toggleCard?.wearTime?.get(currentTreatmentPlanIndex).toRichTextInfo()
    val pricing: TextInfo.RichTextString = toggleCard?.pricing.toRichTextInfo()
    val disclaimer: TextInfo.RichTextString = toggleCard?.pricingDisclaimerCopy.toRichTextInfo()

    // Labels of the first two toggle headers, used as the selectable treatment options
    val options: List<TextInfo> = arrayListOf(
        toggleCard?.toggleHeaders?.get(0)?.richText.toRichTextInfo(),
        toggleCard?.toggleHeaders?.get(1)?.richText.toRichTextInfo()
    )
}
