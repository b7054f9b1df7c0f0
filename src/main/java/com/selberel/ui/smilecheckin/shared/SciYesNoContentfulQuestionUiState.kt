/*
 * Builds yes/no question text from an optional ViewBasic, passing the headline and the first two
 * option labels through labelMutator once, at construction. Any missing value becomes an empty
 * string.
 */
package com.selberel.ui.smilecheckin.shared

import com.selberel.data.model.contentful.base.ViewBasic

data class SciYesNoContentfulQuestionUiState(
        private val viewBasic: ViewBasic? = null,
        override val onClickYesButton: () -> Unit,
        override val onClickNoButton: () -> Unit,
        private val labelMutator: (String) -> String = { it }) : SciYesNoQuestionUiState {
    // Must stay above the label properties, which read it while the object is being initialized.
    private val formOption = viewBasic?.subCollectionFormOption
    override val question: String = applyMutator(viewBasic?.headline ?: "")
    override val btnYesText: String = applyMutator(formOption?.formOptions?.get(0)?.optionText ?: "")
    override val btnNoText: String = applyMutator(formOption?.formOptions?.get(1)?.optionText ?: "")

    private fun applyMutator(text: String) = labelMutator(text)
}
