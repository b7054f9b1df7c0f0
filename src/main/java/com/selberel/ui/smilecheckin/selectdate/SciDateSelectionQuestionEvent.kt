/*
 * Navigation events for the date-selection question; NavigateContinue carries the chosen aligner
 * number.
 */
package com.selberel.ui.smilecheckin.selectdate

sealed class SciDateSelectionQuestionEvent {
    class NavigateContinue(val aligner: Int) : SciDateSelectionQuestionEvent()
    object Close : SciDateSelectionQuestionEvent()
    object Back : SciDateSelectionQuestionEvent()
}
