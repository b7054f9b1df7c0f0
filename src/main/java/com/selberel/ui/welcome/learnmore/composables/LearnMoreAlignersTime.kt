/*
 * Lays out an image above rich text in a padded, top-aligned column, with both values taken from
 * the given UI state. The painter is built here from the state's image info, using the resource
 * provider read during composition.
 */
package com.selberel.ui.welcome.learnmore.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.providers.toPainter

@Composable
fun LearnMoreAlignersTime(uiState: LearnMoreAlignersTimeUiState) {
    // Read during composition so that toPainter can turn the state's image info into a painter.
    val resourceProvider = getResourceProvider()

    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxSize()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 20dp bottom padding comes after the height, so it sits inside the 290dp box. A null
        // contentDescription marks the image as decorative for accessibility services.
        Image(
            painter = uiState.image.toPainter(resourceProvider),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(290.dp)
                .padding(bottom = 20.dp)
        )

        // Drawn below the image, with the column's top arrangement.
        ContentfulRichText(text = uiState.description)
    }

}
