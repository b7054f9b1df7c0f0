/*
 * Holds one stored composable lambda that places TransparentToolbar and TitleToolbar calls with
 * different combinations of no-op navigation and action callbacks in a light gray column.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selberel.theme.foundation.SdcSpacing

object `ComposableSingletons$ToolbarsKt` {
    // Shows each toolbar variant stacked in a column.
    internal val `lambda-1`: @Composable () -> Unit =
        @Composable {
            // Background comes before padding, so the gray also fills the vertical padding, and
            // spacedBy puts spacing_30 only between toolbars, not at the column's ends.
            Column(
                modifier = Modifier.background(Color.LightGray).padding(
                    vertical = SdcSpacing.spacing_10
                ),
                verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_30),
                horizontalAlignment = Alignment.Start
            ) {
                // The three transparent calls pass navigation alone, action alone, then both, so
                // each combination appears once.
                TransparentToolbar(onBack = {})
                TransparentToolbar(onClose = {})
                TransparentToolbar(onBack = {}, onClose = {})
                TitleToolbar(
                    "Home",
                    onBack = {}
                )
                TitleToolbar(
                    "Home",
                    onClose = {}
                )
                TitleToolbar(
                    "Home",
                    onBack = {},
                    onClose = {}
                )
                // An empty title puts TitleToolbar with both callbacks but no text.
                TitleToolbar(
                    "",
                    onBack = {},
                    onClose = {}
                )
            }
        }
}
