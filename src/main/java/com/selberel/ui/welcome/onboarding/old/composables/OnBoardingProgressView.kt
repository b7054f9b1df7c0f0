/*
 * Renders one onboarding page from a WelcomePageUiState: an image spanning the width, then a title
 * and body stacked from the top and aligned to the start, on a white Scaffold. The image is
 * resolved to a painter through the ResourceProvider taken from the composition. Title and body go
 * through ContentfulRichText with theme text styles recolored to the onSurface color. A preview
 * composable builds a state by hand to show the layout with sample copy.
 */
package com.selberel.ui.welcome.onboarding.old.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import com.selberel.theme.SmileTextStyle
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.onboarding.old.WelcomePageUiState
import com.selberel.utils.providers.ResourceProvider
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toTextInfo

@Composable
fun OnBoardingProgressView(
    welcomePageUiState: WelcomePageUiState
) {
    // Read once per composition and used only to turn the state's image into a painter.
    val resourceProvider: ResourceProvider = getResourceProvider()
    Scaffold(
        backgroundColor = Color.White
    ) {
        // The spacing_20 horizontal padding applies to every child, and the image adds spacing_4
        // on each side, so it sits narrower than the text.
        Column(
            modifier = Modifier.padding(horizontal = SdcSpacing.spacing_20),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val imagePainter = welcomePageUiState.image.toPainter(resourceProvider)
            // A null contentDescription marks the image as decorative, so screen readers skip it
            // and rely on the title and body.
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SdcSpacing.spacing_4)
                    .padding(top = SdcSpacing.spacing_32)
            )
            // The spacing_32 top padding separates the title from the image, while the body has no
            // padding and sits directly under the title.
            ContentfulRichText(
                welcomePageUiState.title,
                textStyle = SmileTextStyle.heading1.copy(color = MaterialTheme.colors.onSurface),
                modifier = Modifier
                    .padding(top = SdcSpacing.spacing_32)
            )
            ContentfulRichText(
                welcomePageUiState.body,
                textStyle = SmileTextStyle.body.copy(color = MaterialTheme.colors.onSurface)
            )
        }
    }
}

@Preview
@Composable
fun OnBoardingProgressViewPreview() {
    // The sample strings go through toTextInfo so the preview passes the same types that real
    // state uses.
    OnBoardingProgressView(
        welcomePageUiState = WelcomePageUiState(
            title = "See progress by week.".toTextInfo(),
            body = "Keep track of your smile journey and estimated completion date in the dashboard.".toTextInfo(),
            image = "".toImageInfo(),
        ),
    )
}
