/*
 * Turns an optional view description into display fields, each empty when absent, while the button
 * text stays null without a first call-to-action.
 */
package com.selberel.ui.smilecheckin.instructional

import com.selberel.data.model.contentful.base.ViewBasic

data class SciStretcherInstructionalUiState(
    private val viewBasic: ViewBasic? = null,
    val onClickButton: () -> Unit = {},
) {
    val headline = viewBasic?.headline.orEmpty()
    val media = viewBasic?.media?.url().orEmpty()
    val microcopy = viewBasic?.microcopy?.copy.orEmpty()
    val bntText = viewBasic?.cta?.getOrNull(0)?.ctaText
}
