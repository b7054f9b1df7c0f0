/*
 * Draws a card that fills the available width and uses the theme's medium shape, and previews it
 * inside a Scaffold.
 */
package com.selberel.ui.home.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selberel.theme.shapes
import com.selberel.ui.mock.compose.ComposePreviewNavGraph

/**
 * The caller's modifier is applied first, and full-width sizing is then chained onto it.
 */
@Composable
fun IKAlignersInProductionCard(
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = shapes.medium,
    ) {
    }
}

@Composable
@ComposePreviewNavGraph
fun IKAlignersInProductionCardPreview() {
    Scaffold {
        IKAlignersInProductionCard()
    }
}
