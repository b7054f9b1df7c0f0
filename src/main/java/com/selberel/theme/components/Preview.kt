/*
 * Wraps preview content in a full-size colored area that scrolls in both directions. The outer Row
 * scrolls vertically and the inner Column scrolls horizontally, so oversized content can be panned
 * either way. Content stacks top to bottom and aligns to the start edge.
 */
package com.selberel.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.selberel.theme.foundation.SdcColors

@Composable
fun AppPreview(
    backgroundColor: Color = SdcColors.backgroundColor,
    content: @Composable () -> Unit
) {
    // Background comes before verticalScroll in the chain, so it fills the visible area instead of
    // moving with the content. Each rememberScrollState keeps its own offset across
    // recompositions.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .verticalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .horizontalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Content is emitted inside the Column, so consecutive composables stack vertically.
            content()
        }
    }
}
