/*
 * Shared question-with-options contract. optionAt returns null for out-of-range positions instead
 * of throwing.
 */
package com.selberel.ui.smilecheckin.shared

interface SciRadioButtonQuestionUiState {
    val question: String
    val optionList: List<RadioButtonOption>

    fun optionAt(position: Int): RadioButtonOption? = optionList.getOrNull(position)
}
