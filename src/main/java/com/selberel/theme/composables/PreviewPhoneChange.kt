/*
 * Phone-change handler that stores each edit in a shared MutableState holding a TextFieldUiState.
 */
package com.selberel.theme.composables

import androidx.compose.runtime.MutableState
import com.selberel.ui.base.uiState.TextFieldUiState

private class PreviewPhoneChange(
    private val phoneState: MutableState<TextFieldUiState>,
) : (String) -> Unit {

    override fun invoke(phone: String) {
        // Assigning a new value recomposes every composable that reads phoneState.
        phoneState.value = phoneState.value.copy(phone)
    }
}
