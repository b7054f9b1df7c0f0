/*
 * Renders one onboarding slide from a WelcomePageUiState: a white Scaffold holding a header
 * ellipse and a column with the title, the body and a square, centred image. The title and body go
 * through ContentfulRichText in the theme's onPrimary colour. The image info becomes a Painter
 * through the resource provider. A preview shows the slide inside SmileTheme with the
 * notification-slide strings.
 */
package com.selberel.ui.welcome.onboarding.old.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.selberel.R
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.onboarding.old.WelcomePageUiState
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toTextInfo

@Composable
fun OnBoardingEllipseSlideView(welcomePageUiState: WelcomePageUiState) {
    // Resolved once per composition and used only to turn the image info into a Painter.
    val resourceProvider = getResourceProvider()
    val spacingSmall = dimensionResource(id = R.dimen.spacing_small)
    // One dimension serves as both width and height, so the image is always square.
    val slideImageWidth = dimensionResource(id = R.dimen.onboarding_slide_image_width)

    Scaffold(
        backgroundColor = Color.White
    ) {
        // The ellipse and the Column are both children of the Scaffold content, and the Column
        // comes second, so the text and image are drawn over the ellipse.
        OnBoardingHeaderEllipse()
        Column {
            // Only the title gets the onboarding start and top margins, while the body below it
            // uses spacingSmall on both sides.
            ContentfulRichText(
                text = welcomePageUiState.title,
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.fragment_onboarding_start_margin),
                    top = dimensionResource(id = R.dimen.fragment_onboarding_top_margin),
                    end = spacingSmall,
                    bottom = dimensionResource(id = R.dimen.spacing_extra_small)
                ),
                textStyle = SmileTextStyle.heading1.copy(color = MaterialTheme.colors.onPrimary)
            )
            ContentfulRichText(
                text = welcomePageUiState.body,
                modifier = Modifier.padding(start = spacingSmall, end = spacingSmall),
                textStyle = SmileTextStyle.body.copy(color = MaterialTheme.colors.onPrimary)
            )
            // A null contentDescription means accessibility services treat the image as decorative
            // and skip it.
            Image(
                painter = welcomePageUiState.image.toPainter(resourceProvider),
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_normal))
                    .size(width = slideImageWidth, height = slideImageWidth)
                    .align(Alignment.CenterHorizontally),
                contentDescription = null
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewOnBoardingEllipseSlideScreen() {
    // The slide reads MaterialTheme.colors, so the preview wraps it in the app theme to get those
    // colours.
    SmileTheme {
        OnBoardingEllipseSlideView(
            WelcomePageUiState(
                title = R.string.onboarding_notifications_slide_heading.toTextInfo(),
                body = R.string.onboarding_notifications_slide_body.toTextInfo(),
                image = "".toImageInfo()
            )
        )
    }
}
