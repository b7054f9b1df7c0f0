/*
 * Draws one learn-more step as a full-width card: an uppercased eyebrow line, a rich-text title
 * and description, and a horizontally centered image, all taken from a LearnMoreStepUiState. The
 * text and image values are resolved at composition time through the resource provider obtained
 * first, and a preview composes the card from literal strings.
 */
package com.selberel.ui.welcome.learnmore.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview

import com.selberel.theme.SmileTextStyle
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toTextInfo

/**
 * textColor defaults to contentColorFor(color), so a caller that changes only the background still
 * gets a matching content color; passing both drops that pairing.
 */
@Composable
fun LearnMoreStep(
    state: LearnMoreStepUiState,
    color: Color = MaterialTheme.colors.surface,
    textColor: Color = contentColorFor(color),
    modifier: Modifier = Modifier
) {
    val resourceProvider = getResourceProvider()

    // The caller's modifier starts the chain, so anything it adds sits outside the background and
    // the inner padding set here.
    Column(
        modifier
            .background(color)
            .fillMaxWidth()
            .padding(SdcSpacing.spacing_16),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The eyebrow is resolved to a plain string and then uppercased, so its stored casing
        // never shows.
        Text(
            text = state.eyebrow.getString(resourceProvider).uppercase(),
            color = textColor,
            style = SmileTextStyle.eyebrow
        )
        // The bare true fills the third parameter by position, which compiles only while modifier
        // stays the second parameter; the text color reaches the rich text through its style.
        ContentfulRichText(
            state.title,
            modifier = Modifier.padding(bottom = SdcSpacing.spacing_8),
            true,
            textStyle = SmileTextStyle.heading1.copy(color = textColor)
        )
        ContentfulRichText(
            state.description,
            modifier = Modifier.padding(bottom = SdcSpacing.spacing_16),
            true,
            textStyle = SmileTextStyle.bodySmall.copy(color = textColor)
        )
        // A null contentDescription makes accessibility services skip the image; its own align
        // overrides the column's start alignment.
        Image(
            painter = state.image.toPainter(resourceProvider),
            contentDescription = null,
            modifier = Modifier
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
@Preview
fun LearnMoreStepPreview() {
    // No colors are passed, so the preview shows the surface background with its default content
    // color.
    LearnMoreStep(
        state = LearnMoreStepUiState(
            title = "Looking for a smile you love".toTextInfo(),
            eyebrow = "Three easy steps".toTextInfo(),
            description = "We've helped over one million people straighten ther teeth is as a little as 4-6 months and for up to 60% less that braces".toTextInfo(),
            image = "https://brand-assets.example/static/website/images/v3/logo.svg".toImageInfo()
        )
    )
}
