/*
 * Shows a blog as one scrolling column: every article's image, scaled to full width, above its
 * padded rich text.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.blog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.providers.toPainter

/**
 * The blog's articles one below the other, each its image then its rich-text content.
 */
@Composable
fun BlogView(blogInfo: BlogInfo) {
    // Fetched once per composition and shared by every article's image.
    val resourceProvider = getResourceProvider()
    // The whole column scrolls as one, so every article is composed at once, however many there
    // are.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // Articles appear in list order, and an empty list leaves an empty column. FillWidth
        // scales each image to the column's width and keeps its aspect ratio.
        blogInfo.articles.forEach { article ->
            Image(
                painter = article.image.toPainter(resourceProvider),
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                modifier = Modifier.fillMaxWidth()
            )
            // Only the text is padded, so the images run edge to edge.
            ContentfulRichText(
                text = article.content,
                modifier = Modifier.padding(SdcSpacing.spacing_20)
            )
        }
    }
}
