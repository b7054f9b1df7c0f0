/*
 * Holds the date-selection question's text and continue action, built from optional view content
 * and the current aligner position.
 */
package com.selberel.ui.smilecheckin.selectdate

import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.utils.orZero

data class SciDateSelectionQuestionUiState(
    private val viewBasic: ViewBasic? = null,
    private val onClickContinueButton: (aligner: Int) -> Unit,
    private var currentAlignerPosition: Int? = null
) {
    /**
     * The position, or 0 when null, fills the headline's placeholder; a missing headline gives an
     * empty question.
     */
    val question = String.format(viewBasic?.headline.orEmpty(), (currentAlignerPosition).orZero().toString())
    val continueButton = viewBasic?.cta?.firstOrNull()?.ctaText?.toString().orEmpty()

    private val aligner: Int?
        get() {
            return currentAlignerPosition
        }

    /**
     * Does nothing while currentAlignerPosition is null.
     */
    val onClickLaunchCheckInApiCall: () -> Unit? = { aligner?.let { onClickContinueButton(it) } }
}
