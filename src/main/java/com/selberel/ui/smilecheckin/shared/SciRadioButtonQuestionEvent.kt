/*
 * Navigation requests a radio-button question screen can emit. NavigateOption carries the id of
 * the question to show next.
 */
package com.selberel.ui.smilecheckin.shared

sealed class SciRadioButtonQuestionEvent {
    class NavigateOption(val nextQuestionId: Int): SciRadioButtonQuestionEvent()
    object UploadAnswers: SciRadioButtonQuestionEvent()
    object Close: SciRadioButtonQuestionEvent()
    object Back: SciRadioButtonQuestionEvent()
}
