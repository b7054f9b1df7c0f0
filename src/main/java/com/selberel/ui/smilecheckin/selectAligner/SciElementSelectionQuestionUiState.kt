/*
 * Holds the headline, button text and aligner labels the question screen binds to, and turns the
 * selected position into an aligner for the continue callback.
 */
package com.selberel.ui.smilecheckin.selectAligner

import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.data.model.local.Aligners

data class SciElementSelectionQuestionUiState(
        private val viewBasic: ViewBasic? = null,
        private val alignerList: List<Aligners>? = null,
        val onClickContinueButton: (aligners: Aligners) -> Unit,
        var currentAlignerPosition: Int? = null
) {
    val question: String = viewBasic?.headline ?: ""
    val continueButton: String = viewBasic?.cta?.firstOrNull()?.ctaText.orEmpty()
    /**
     * Labels keep the order of alignerList, so a stored position picks the matching aligner;
     * position 1 gives the second aligner.
     */
    val answerList: List<String> = alignerList?.map { "Aligner ${it.order}" } ?: emptyList()
    val onClickToDateSelection = {
        val aligners = getAlignerSelection()
        if (aligners != null) {
            // The callback runs only once a position has been chosen.
            onClickContinueButton(aligners)
        } else {
            null
        }
    }

    private fun getAlignerSelection(): Aligners? = currentAlignerPosition?.let { alignerList?.get(it) }
}
