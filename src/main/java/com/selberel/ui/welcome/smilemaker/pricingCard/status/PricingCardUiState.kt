/*
 * Derives a header and two card texts from an optional CardGroup; with no group, each null-safe
 * chain hands null to toRichTextInfo.
 */
package com.selberel.ui.welcome.smilemaker.pricingCard.status

import com.selberel.data.model.contentful.base.CardGroup
import com.selberel.utils.providers.toRichTextInfo

data class PricingCardUiState(private val pricingCard: CardGroup? = null) {
    val header = pricingCard?.header?.richText.toRichTextInfo()
    /**
     * Card order is positional: entry 0 feeds smilePayCard and entry 1 feeds singlePayCard.
     */
    val smilePayCard = pricingCard?.cardContent?.getOrNull(0)?.richText.toRichTextInfo()
    val singlePayCard = pricingCard?.cardContent?.getOrNull(1)?.richText.toRichTextInfo()
}
