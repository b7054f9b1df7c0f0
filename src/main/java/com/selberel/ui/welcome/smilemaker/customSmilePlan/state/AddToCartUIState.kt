/*
 * Holds the add-to-cart card's UI state: its title and button text come from optional content,
 * plus a click callback.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.state

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo

data class AddToCartUIState(
    private val cardMini: CardMini? = null,
    val onAddToCartClick: () -> Unit,
) {
    /**
     * Both texts are computed once at construction; a missing cardMini or cta gives toTextInfo a
     * null.
     */
    val title: TextInfo.FixedString = cardMini?.entryTitle.toTextInfo()
    val textButton: TextInfo.FixedString = cardMini?.cta?.ctaText.toTextInfo()
}
