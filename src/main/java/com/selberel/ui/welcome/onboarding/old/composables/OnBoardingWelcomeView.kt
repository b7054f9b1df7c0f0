/*
 * Draws a full-screen onboarding welcome page from a WelcomePageUiState, with a cropped background
 * image behind a padded column holding the title, the body and a fixed logo. The state's image is
 * turned into a painter through the resource provider, and its title and body go through
 * ContentfulRichText. The logo always comes from a bundled drawable. The preview passes fixed text
 * into the same view.
 */
package com.selberel.ui.welcome.onboarding.old.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.selberel.R
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.onboarding.old.WelcomePageUiState
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toTextInfo

@Composable
fun OnBoardingWelcomeView(welcomePageUiState: WelcomePageUiState) {
    // Read once per composition and handed to toPainter, which needs it to turn the state's image
    // into a painter.
    val resourceProvider = getResourceProvider()
    // The scaffold's content padding is discarded, so the Box fills the whole scaffold area, and
    // the primary background shows only where the image leaves gaps.
    Scaffold(
        backgroundColor = MaterialTheme.colors.primary
    ) { _ ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Placed first in the Box, so it is drawn beneath the Column. Crop fills the screen
            // and trims the overflow, and the null description keeps it out of accessibility.
            Image(
                painter = welcomePageUiState.image.toPainter(resourceProvider),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Only horizontal padding is set here, and the vertical gaps come from the 32 top
            // padding on the title and on the logo.
            Column(
                modifier = Modifier.padding(horizontal = SdcSpacing.spacing_20),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // The onPrimary color keeps the text readable against the primary background.
                ContentfulRichText(
                    welcomePageUiState.title,
                    modifier = Modifier.padding(
                        top = SdcSpacing.spacing_32
                    ),
                    textStyle = SmileTextStyle.heading1.copy(
                        color = MaterialTheme.colors.onPrimary
                    )
                )

                ContentfulRichText(
                    welcomePageUiState.body,
                    textStyle = SmileTextStyle.body.copy(
                        color = MaterialTheme.colors.onPrimary
                    )
                )

                // Unlike the background, this image ignores the state and always shows the same
                // drawable below the body text.
                Image(
                    painter = painterResource(R.drawable.ic_selberel_logo),
                    contentDescription = null,
                    modifier = Modifier.padding(top = SdcSpacing.spacing_32),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

@Preview
@Composable
fun OnBoardingWelcomeViewPreview() {
    // The preview text is wrapped with toTextInfo and toImageInfo, so it has the same types the
    // real state uses.
    OnBoardingWelcomeView(
        WelcomePageUiState(
            title = "Welcome to the Club.".toTextInfo(),
            body = "A lifetime supply of confidence is just a tap away! Manage your clear aligner treatment right here in the app.".toTextInfo(),
            image = "".toImageInfo()
        )
    )
}
