/*
 * Wraps caller content in a lambda that a ColumnScope can invoke. The lambda draws a full-width
 * column with a small rounded handle bar centred at the top and the content below it.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.selberel.theme.SmileColors
import com.selberel.theme.foundation.SdcSpacing

/**
 * Calling this function draws nothing by itself. It only returns the lambda, and the handle and
 * content appear once a caller runs that lambda inside a ColumnScope.
 */
@Composable
fun smileBottomSheet(
    content: @Composable() (() -> Unit)
): @Composable() (ColumnScope.() -> Unit) {
    return { 
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Drag handle shown above the sheet content
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        horizontal = 0.dp,
                        vertical = SdcSpacing.spacing_12
                    )
                    .width(SdcSpacing.spacing_50)
                    .height(SdcSpacing.spacing_4)
                    .clip(RoundedCornerShape(100))
                    .background(color = SmileColors.disabled)
            )
            // Content follows the handle in a top-arranged, start-aligned column, so only the
            // handle is centred and the content keeps its own alignment.
            content()
        }
    }
}
