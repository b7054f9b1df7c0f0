/*
 * Wraps Material's TextFieldDefaults.BorderBox as a composable lambda object, so a text field can
 * take its outline as a slot value. The captured enabled, error, interaction, colour and shape
 * inputs are passed on unchanged, together with this package's focused and unfocused border
 * thickness constants.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

private class CustomTextFieldBorderBox(
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val shape: Shape,
) : @Composable () -> Unit {

    /**
     * BorderBox is experimental Material API, so calling it needs this opt-in.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke() {
        TextFieldDefaults.BorderBox(
            enabled,
            isError,
            interactionSource,
            colors,
            shape,
            focusedBorderThickness = FocusedBorderThickness,
            unfocusedBorderThickness = UnfocusedBorderThickness
        )
    }
}
