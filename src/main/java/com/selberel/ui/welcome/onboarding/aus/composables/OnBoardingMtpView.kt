/*
 * Builds a scrolling onboarding screen: a horizontal pager of welcome pages and a dots indicator
 * sit on the primary colour, followed by get-started, learn-more and sign-in buttons. All text and
 * click handlers come from the passed OnBoardingUiState, and strings are resolved through one
 * resource provider. Each pager page shows its title and body, then hands its media to
 * OnBoardingSectionView, which shows either a bundled video or an image. The pager and the dots
 * indicator share one pager state, so the highlighted dot follows the page in view.
 */
package com.selberel.ui.welcome.onboarding.aus.composables

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ButtonType
import com.selberel.theme.composables.SmileButton
import com.selberel.theme.composables.SmileOutlineButton
import com.selberel.theme.composables.VideoPlayer
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.onboarding.aus.OnBoardingUiState
import com.selberel.ui.welcome.onboarding.aus.WelcomePageUiState
import com.selberel.ui.welcome.smilemaker.fullVideo.poepe.DotsIndicator
import com.selberel.utils.providers.MediaInfo
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toPainter

/**
 * Holds no logic of its own: every label and click action is read from the state. The only local
 * state is the remembered scroll position and pager position.
 */
@Composable
fun OnBoardingMtpView(
    onBoardingUiState: OnBoardingUiState
) {
    // Fetched once per composition and reused for every page title, page body and button label
    // below.
    val resources = getResourceProvider()
    Scaffold(backgroundColor = Color.White) {
        // The vertical scroll lets the pager and the three buttons remain reachable on screens too
        // short to show them all at once.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Only the pager and the dots get the primary background. The buttons sit outside this
            // column, on the white scaffold background.
            Column(
                modifier = Modifier.background(SmileColors.primary),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This one remembered state drives the pager and is read by DotsIndicator. A
                // separate state for either one would let the dots fall out of step with the
                // visible page.
                val pagerState = rememberPagerState()
                // count is pages.size, so every page index passed to the lambda is a valid
                // index into pages. An empty list renders no pages and zero dots.
                HorizontalPager(
                    count = onBoardingUiState.pages.size,
                    state = pagerState,
                    itemSpacing = SdcSpacing.spacing_20,
                    contentPadding = PaddingValues(horizontal = SdcSpacing.spacing_20)
                ) { page ->
                    Column(
                        modifier = Modifier.padding(horizontal = SdcSpacing.spacing_15),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The title has top padding, and the body below has none, so the body sits
                        // directly under its title.
                        Text(
                            text = onBoardingUiState.pages[page].title.getString(resources),
                            modifier = Modifier
                                .align(Alignment.Start)
                                .padding(top = SdcSpacing.spacing_15),
                            color = MaterialTheme.colors.onPrimary,
                            style = SmileTextStyle.heading1
                        )
                        Text(
                            text = onBoardingUiState.pages[page].body.getString(resources),
                            modifier = Modifier.align(Alignment.Start),
                            color = MaterialTheme.colors.onPrimary,
                            style = SmileTextStyle.body
                        )
                        // The Box takes the full page width so the fixed-size media area in
                        // OnBoardingSectionView is centred within it.
                        Box(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                        ) {
                            OnBoardingSectionView(onBoardingUiState.pages[page])
                        }
                    }
                }
                // The two colours are passed by position rather than by name, so their order must
                // match DotsIndicator's parameter order.
                DotsIndicator(
                    totalDots = onBoardingUiState.pages.size,
                    selectedIndex = pagerState.currentPage,
                    SdcColors.white,
                    SmileColors.disabled.copy(alpha = 0.6f),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            horizontal = SdcSpacing.spacing_20,
                            vertical = SdcSpacing.spacing_20
                        )
                )
            }
            // Only the first button gets extra top padding, which separates the button group from
            // the coloured pager block above it.
            SmileButton(
                text = onBoardingUiState.getStarted.text.getString(resources),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(
                        start = SdcSpacing.spacing_20,
                        top = SdcSpacing.spacing_20,
                        end = SdcSpacing.spacing_20
                    ),
                buttonType = ButtonType.LabelLarge,
                textColor = SmileColors.primary,
                color = SmileColors.background,
                onClick = onBoardingUiState.getStarted.onClick
            )
            SmileOutlineButton(
                text = onBoardingUiState.learnMore.text.getString(resources),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(
                        start = SdcSpacing.spacing_20,
                        top = SdcSpacing.spacing_10,
                        end = SdcSpacing.spacing_20
                    ),
                buttonType = ButtonType.Label,
                onClick = onBoardingUiState.learnMore.onClick
            )
            // AppButton has no fillMaxWidth, so it keeps its own width and is centred by the
            // parent column's horizontal alignment.
            AppButton(
                text = onBoardingUiState.signInButton.text.getString(resources),
                modifier = Modifier.padding(start = SdcSpacing.spacing_20, end = SdcSpacing.spacing_20),
                theme = SdcButtonTheme.getMedium(SdcButtonTheme.link),
                onClick = onBoardingUiState.signInButton.onClick
            )
        }
    }
}

/**
 * Chooses the media for one page. A non-null video always wins over an image. If video is non-null
 * but is not MediaInfo.VideoRes, the section stays empty even when an image exists.
 */
@Composable
fun OnBoardingSectionView(welcomePageUiState: WelcomePageUiState) {
    val context = LocalContext.current
    // The size modifier comes before fillMaxSize and fillMaxWidth, so those fills only fill the
    // already fixed spacing_327 by spacing_279 area and cannot grow it.
    Column(
        modifier = Modifier
            .padding(top = SdcSpacing.spacing_16)
            .size(
                width = SdcSpacing.spacing_327,
                height = SdcSpacing.spacing_279
            )
            .fillMaxSize()
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val resources = getResourceProvider()
        when {
            welcomePageUiState.video != null -> {
                // The type check smart-casts video, which makes rawId readable in the lines below.
                if (welcomePageUiState.video is MediaInfo.VideoRes) {
                    val uri =
                        Uri.parse("android.resource://" + context.packageName + "/" + welcomePageUiState.video.rawId)
                    VideoPlayer(
                        uri = uri,
                        modifier = Modifier
                            .padding(SdcSpacing.spacing_20)
                            .fillMaxWidth()
                    )
                }
            }
            // This branch runs only when video is null, because the when takes the first matching
            // branch.
            welcomePageUiState.image != null -> {
                // contentDescription is null, so accessibility services treat the image as
                // decorative and skip it.
                Image(
                    painter = welcomePageUiState.image.toPainter(resources),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = SdcSpacing.spacing_16)
                        .size(
                            width = SdcSpacing.spacing_327,
                            height = SdcSpacing.spacing_279
                        )
                        .fillMaxSize()
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                )
            }
        }
    }
}
