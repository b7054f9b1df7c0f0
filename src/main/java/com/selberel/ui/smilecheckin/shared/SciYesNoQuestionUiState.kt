/*
 * The contract a yes/no question view reads: three display strings and two click callbacks.
 */
package com.selberel.ui.smilecheckin.shared

interface SciYesNoQuestionUiState {
    val question: String
    val btnYesText: String
    val btnNoText: String

    val onClickYesButton: () -> Unit
    val onClickNoButton: () -> Unit
}
