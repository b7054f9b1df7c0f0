/*
 * Wraps the Material button, outlined button, text button and icon button so they all share a pill
 * shape, and takes padding and text style from a ButtonType instead of per-call styling. The
 * ButtonUiState overload resolves the state's text through resourceProvider and forwards to the
 * plain-text overload, so both paths render alike. Default colors read MaterialTheme at call time,
 * so these must run inside a theme such as SmileTheme.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.selberel.R
import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTheme
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.resourceProvider
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toPainter

/**
 * Text is resolved on every recomposition through getString with resourceProvider, then handed to
 * the String overload with the state's type and click handler.
 */
@Composable
fun SmileOutlineButton(buttonUiState: ButtonUiState, modifier: Modifier = Modifier) {
    SmileOutlineButton(
        text = buttonUiState.text.getString(resourceProvider),
        modifier = modifier,
        buttonType = buttonUiState.buttonType,
        onClick = buttonUiState.onClick,
    )
}

@Composable
fun SmileOutlineButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonType: ButtonType = ButtonType.Label,
    onClick: () -> Unit = {},
) {
    // CircleShape on a rectangular button gives fully rounded ends; the border is spacing_2 wide
    // in the theme's primary color.
    OutlinedButton(
        modifier = modifier,
        shape = CircleShape,
        border = BorderStroke(SdcSpacing.spacing_2, MaterialTheme.colors.primary),
        contentPadding = PaddingValues(buttonType.contentPadding),
        onClick = onClick,
    ) {
        Text(
            text = text,
            style = buttonType.textStyle,
        )
    }
}

@Composable
fun SmileTextButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonType: ButtonType = ButtonType.Label,
    textColor: Color = MaterialTheme.colors.onSurface,
    onClick: () -> Unit = {},
) {
    // TextButton draws no background, so textColor alone sets contrast against whatever surface it
    // sits on.
    TextButton(
        modifier = modifier,
        shape = CircleShape,
        contentPadding = PaddingValues(buttonType.contentPadding),
        onClick = onClick,
    ) {
        Text(
            text = text,
            style = buttonType.textStyle.copy(color = textColor),
        )
    }
}

@Composable
fun SmileButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonType: ButtonType = ButtonType.LabelLarge,
    color: Color = MaterialTheme.colors.primary,
    textColor: Color = MaterialTheme.colors.contentColorFor(color),
    onClick: () -> Unit = {},
) {
    Button(
        modifier = modifier,
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
        ),
        contentPadding = PaddingValues(buttonType.contentPadding),
        onClick = onClick,
    ) {
        Text(
            text = text,
            style = buttonType.textStyle.copy(color = textColor),
        )
    }
}

@Composable
fun SmileIconButton(
    imageInfo: ImageInfo,
    modifier: Modifier = Modifier,
    color: Color = SmileColors.primary,
    onClick: () -> Unit = {},
) {
    IconButton(
        modifier = modifier,
        onClick = onClick,
    ) {
        // With a null contentDescription the icon itself gives accessibility services no label.
        Icon(
            painter = imageInfo.toPainter(resourceProvider),
            contentDescription = null,
            tint = color,
        )
    }
}

@Preview
@Composable
fun ButtonsPreview() {
    SmileTheme {
        // All four variants are stacked under SmileTheme so their MaterialTheme defaults resolve.
        Column {
            SmileButton(
                text = "Preview",
                onClick = {},
            )
            SmileOutlineButton(
                text = "Preview",
                onClick = {},
            )
            SmileTextButton(
                text = "Preview",
                onClick = {},
            )
            SmileIconButton(
                imageInfo = ImageInfo.ResourceImage(R.drawable.ic_profile_outline),
            )
        }
    }
}
