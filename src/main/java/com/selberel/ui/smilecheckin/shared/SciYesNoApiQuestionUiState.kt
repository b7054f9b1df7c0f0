/*
 * Turns a question response into yes/no state, treating the first answer as yes and the second as
 * no. Texts are fixed when the object is built. Each button lambda reads its answer's
 * nextQuestionId through orZero when clicked and passes it to the matching callback. A null
 * response gives empty texts.
 */
package com.selberel.ui.smilecheckin.shared

import com.selberel.data.api.model.responses.QuestionResponse
import com.selberel.utils.orZero

data class SciYesNoApiQuestionUiState(
    private val questionResponse: QuestionResponse? = null,
    val onClickYes: (Int) -> Unit,
    val onClickNo: (Int) -> Unit
) : SciYesNoQuestionUiState{

    override val question: String = questionResponse?.text.orEmpty()
    override val btnYesText: String = questionResponse?.answers?.get(0)?.text.orEmpty()
    override val btnNoText: String = questionResponse?.answers?.get(1)?.text.orEmpty()
    override val onClickYesButton = { onClickYes(questionResponse?.answers?.get(0)?.nextQuestionId.orZero())  }
    override val onClickNoButton = { onClickNo(questionResponse?.answers?.get(1)?.nextQuestionId.orZero()) }

}
