/*
 * Shows a read-only outlined field that opens a dropdown list of text choices when tapped, and
 * reports the chosen text to the caller. A remembered ExposedDropStateHolder carries the shared
 * state: the open flag, the measured field size, the items and the selected value. The Box toggles
 * the open flag, the field reports its size, and DropdownMenu reads both. Picking an item updates
 * the holder first, then passes the resolved string to uiState.onUpdate, then closes the menu.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.toSize

import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.black
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.base.uiState.TextFieldUiState
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toTextInfo

/**
 * Corner radius for the field's RoundedCornerShape, taken from the shared spacing scale.
 */
private val TextFieldRadius = SdcSpacing.spacing_8

@Composable
fun ExposedDropDownMenu(
    items: List<TextInfo>,
    current: String? = null,
    modifier: Modifier = Modifier,
    style: TextStyle = SmileTextStyle.bodySmall,
    uiState: TextFieldUiState
) {
    // remember is keyed on items, so the holder is rebuilt when the caller passes a different
    // list and kept across other recompositions.
    val context = remember(items) {
        ExposedDropStateHolder(items)
    }

    val resourcesProvider = getResourceProvider()

    // A null placeholder gives false, so the placeholder slot draws nothing.
    val hasPlaceholder = uiState.placeholder?.let { !it.isEmpty() } ?: false

    val colors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = Color.Transparent,
        focusedLabelColor = SmileColors.primary,
        focusedBorderColor = SmileColors.primary,
        unfocusedLabelColor = SmileColors.textUnfocused,
        unfocusedBorderColor = SmileColors.disabled,
        errorBorderColor = SmileColors.errorBorder,
        errorLabelColor = SmileColors.errorLabel,
        cursorColor = SmileColors.textCursor,
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The label row appears only when uiState supplies a label; it sits above the field with
        // an 8-spacing gap.
        if (uiState.label != null) {
            Text(text = uiState.label.getString(resourcesProvider),
                modifier = Modifier.padding(bottom = SdcSpacing.spacing_8),
                color = black,
                style = SmileTextStyle.hint
            )
        }

        Box(
                modifier = Modifier.clickable {
                    // Tapping anywhere on the field flips the open flag, so a second tap closes a
                    // menu that is already open.
                    context.onEnable(!context.enable)
                },
            contentAlignment = Alignment.TopStart
        ){
            // Stores the field's measured size in the holder, which the DropdownMenu uses to match
            // the field's width.
            val textField = Modifier
                .onGloballyPositioned { context.onSize(it.size.toSize()) }

            // Shows the selected item's text; when that resolves to an empty string it falls back
            // to current, then to "". For example, with nothing selected yet and current = "Blue",
            // the field reads "Blue".
            val mValue = context.value.getString(resourcesProvider).ifEmpty { current ?: "" }
            val shape = RoundedCornerShape(TextFieldRadius)
            // The field is disabled so that taps reach the clickable Box
            CustomTextField(
                    value = mValue,
                    onValueChange = {
                        //No-op
                    },
                    modifier = textField,
                    enabled = false,
                    readOnly = true,
                    textStyle = style,
                    placeholder = {
                        if (hasPlaceholder) {
                            Text(
                                text = uiState.placeholder.getString(resourcesProvider),
                                color = SmileColors.textUnfocused,
                                style = style
                            )
                        }
                    },
                    trailingIcon = {
                        Icon(
                            painter = rememberVectorPainter(image = context.getIcon()),
                            contentDescription = null
                        )
                    },
                singleLine = true,
                shape = shape,
                colors = colors
            )
        }

        // Visibility follows the holder's open flag; dismissing by tapping outside clears it.
        DropdownMenu(
                expanded = context.enable,
                onDismissRequest = {
                    context.onEnable(false)
                },
                modifier = Modifier
                        .width(with(LocalDensity.current) { context.size.width.toDp() })
        ) {
            // Each click stores the index before reading context.value, so onUpdate receives the
            // newly picked text rather than the previous one. The menu is closed last.
            context.items.forEachIndexed { index, textInfo ->
                DropdownMenuItem(
                        onClick = {
                            context.onSelectedIndex(index)
                            uiState.onUpdate(context.value.getString(resourcesProvider))
                            context.onEnable(false)
                        }
                ) {
                    Text(
                            text = textInfo.getString(resourcesProvider),
                        style = style
                    )
                }

            }
        }
    }
}


@Preview
@Composable fun ExposedDropDownMenuPreview() {

    // Builds five sample choices, "option 1" through "option 5".
    val items = (1..5).map { "option $it".toTextInfo() }
    // Preview state with a label and a "Select" placeholder; no current value is passed, so the
    // placeholder shows until an item is picked.
    val state = TextFieldUiState(" ", "State".toTextInfo(), placeholder = "Select".toTextInfo())
    SmileTheme {
        Column {
            ExposedDropDownMenu(items, uiState = state)
        }
    }
}
