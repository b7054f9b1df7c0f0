/*
 * Renders a full-width, pill-shaped button whose label always uses a fixed translucent white and
 * the app font, while callers choose the action and the background.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

import com.selberel.smile_scanning.ui.theme.Dimens
import com.selberel.smile_scanning.ui.theme.SmileColors
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle

/**
 * onClick defaults to a no-op, so the button still renders and shows presses without acting; color
 * defaults to the theme's primaryVariant.
 */
@Composable
internal fun LargeButton(
    onClick: () -> Unit = {},
    text: AnnotatedString,
    color: Color = MaterialTheme.colors.primaryVariant,
) {
    // Only the background color is overridden here; the remaining button colors keep the
    // ButtonDefaults values.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.two_dp),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
        ),
        content = {
            Text(
                text = text,
                color = SmileColors.White75Alpha,
                fontSize = Dimens.eighteen_sp,
                fontFamily = SmileMakerStyle.fonts
            )
        },
    )
}
