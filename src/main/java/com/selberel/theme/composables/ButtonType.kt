/*
 * A sealed set of three button sizes, each pairing a text style with content padding that grow
 * together from small to large.
 */
package com.selberel.theme.composables

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

import com.selberel.theme.SmileTextStyle
import com.selberel.theme.foundation.SdcSpacing

/**
 * Only these three objects can exist, so a when over ButtonType needs no else branch.
 */
sealed class ButtonType(
    val textStyle: TextStyle,
    val contentPadding: Dp
) {

    object LabelSmall : ButtonType(
        textStyle = SmileTextStyle.labelSmall,
        contentPadding = SdcSpacing.spacing_16
    )

    object Label : ButtonType(
        textStyle = SmileTextStyle.label,
        contentPadding = SdcSpacing.spacing_18
    )

    object LabelLarge : ButtonType(
        textStyle = SmileTextStyle.labelLarge,
        contentPadding = SdcSpacing.spacing_20
    )
}
