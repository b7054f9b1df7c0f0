package com.selberel.ui.base.uiState

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.selberel.utils.providers.TextInfo

/**
 * State of one text field as SmileTextField draws it: the text, its labels, the error that shows
 * when allowErrors is set, the input limits, and onUpdate, which receives each accepted edit.
 */
data class TextFieldUiState(
    val text: String,
    val label: TextInfo? = null,
    val secondaryLabel: TextInfo? = null,
    val placeholder: TextInfo? = null,
    val error: TextInfo? = null,
    val allowErrors: Boolean = false,
    val enabled: Boolean = true,
    val maxLength: Int? = null,
    val keyboardType: KeyboardType = KeyboardType.Text,
    val imeAction: ImeAction = ImeAction.Default,
    val onUpdate: (String) -> Unit = {},
) {
    /**
     * A field has an error whenever an error text is set, whether or not it is shown.
     */
    fun hasError(): Boolean = error != null
}
