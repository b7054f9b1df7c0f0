/*
 * Events the aligner-selection screen emits: continuing with a chosen aligner, closing the flow,
 * or going back.
 */
package com.selberel.ui.smilecheckin.selectAligner

import com.selberel.data.model.local.Aligners

sealed class SciElementSelectionQuestionEvent {
    class NavigateContinue(val aligner: Aligners) : SciElementSelectionQuestionEvent()

    object Close : SciElementSelectionQuestionEvent()

    object Back : SciElementSelectionQuestionEvent()
}
