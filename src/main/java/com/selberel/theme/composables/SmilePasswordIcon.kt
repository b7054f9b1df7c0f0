/*
 * Draws a password-field icon from a captured painter, tinted by a colour State.
 */
package com.selberel.theme.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

private class SmilePasswordIcon(
    private val iconColor: State<Color>,
    private val iconPainter: Painter,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Reading iconColor.value here recomposes the icon when the colour changes, and the null
        // description marks the icon as decorative for accessibility.
        Icon(
            painter = iconPainter,
            contentDescription = null,
            tint = iconColor.value
        )
    }
}
