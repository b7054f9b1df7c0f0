/*
 * Turns an optional question response into radio-button state: the question text, or empty, plus
 * one option per answer. Choosing an option passes that answer's nextQuestionId, through orZero,
 * to onOption. A null response or answers list gives no options.
 */
package com.selberel.ui.smilecheckin.shared

import com.selberel.data.api.model.responses.QuestionResponse
import com.selberel.utils.orZero

data class SciRadioButtonApiQuestionUiState(
    private val questionResponse: QuestionResponse? = null,
    private val onOption: (Int) -> Unit
) : SciRadioButtonQuestionUiState {
    override val question: String = questionResponse?.text ?: ""
    override val optionList: List<RadioButtonOption> = questionResponse?.answers?.map { answer ->
        RadioButtonOption(
            id = 1,
            text = answer.text,
            onSelected = { onOption(answer.nextQuestionId.orZero()) }
        )
    } ?: emptyList()
}
