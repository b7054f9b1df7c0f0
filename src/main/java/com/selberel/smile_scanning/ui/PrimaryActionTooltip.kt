/*
 * A rounded bubble with one line of text that points down at the action below it.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle

@Composable
fun PrimaryActionTooltip(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    text: String,
    textColor: Color,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.End) {
        Text(
            text = text,
            color = textColor,
            style = SmileMakerStyle.Label,
            modifier = Modifier
                .background(backgroundColor, RoundedCornerShape(8.dp))
                .padding(horizontal = 12.dp, vertical = 8.dp)
        )
        // The arrow sits under the end of the bubble, above the round button it points at.
        Canvas(modifier = Modifier.padding(end = 16.dp).size(16.dp, 8.dp)) {
            val arrow = Path().apply {
                moveTo(0f, 0f)
                lineTo(size.width, 0f)
                lineTo(size.width / 2, size.height)
                close()
            }
            drawPath(arrow, backgroundColor)
        }
    }
}
