/*
 * Turns an optional pricing card into three rich-text values: its header and its first two
 * card-content entries.
 */
package com.selberel.ui.welcome.learnmore.composables

import com.selberel.data.model.contentful.base.CardGroup
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toRichTextInfo

data class PricingCardLearnMoreUiState(private val pricingCard: CardGroup? = null) {
  /**
   * toRichTextInfo still runs when the card or any field is null.
   */
  val twoWaysToPay: TextInfo.RichTextString =
    pricingCard?.header?.richText.toRichTextInfo()
  val smilePayBody: TextInfo.RichTextString =
    pricingCard?.cardContent?.getOrNull(0)?.richText.toRichTextInfo()
  val singlePayBody: TextInfo.RichTextString =
    pricingCard?.cardContent?.getOrNull(1)?.richText.toRichTextInfo()
}
