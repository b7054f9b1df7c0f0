/*
 * Renders a padded column of two ContentfulRichText items: a fixed greeting and the caller's
 * title.
 */
package com.selberel.ui.mock.experiments.styledtext

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

@Composable
fun StyledTextScreen(richTextTitle: String) {
    // The same spacing_20 value pads the column's edges and sets the gap between its two children.
    Column(
        modifier = Modifier.padding(SdcSpacing.spacing_20),
        verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_20)
    ) {
        // The literal goes through toTextInfo while the title goes through toRichTextInfo, so the
        // two strings are converted differently.
        ContentfulRichText(text = "Hello World".toTextInfo())
        ContentfulRichText(text = richTextTitle.toRichTextInfo())
    }
}
