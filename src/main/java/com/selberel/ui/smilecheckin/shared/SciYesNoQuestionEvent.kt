/*
 * Events for a yes/no question: the answer events can carry a question id, while Close and Back
 * carry nothing.
 */
package com.selberel.ui.smilecheckin.shared

sealed class SciYesNoQuestionEvent {
    class NavigateYes(val questionId: Int? = null) : SciYesNoQuestionEvent()
    class NavigateNo(val questionId: Int? = null) : SciYesNoQuestionEvent()
    object Close : SciYesNoQuestionEvent()
    object Back : SciYesNoQuestionEvent()
}
