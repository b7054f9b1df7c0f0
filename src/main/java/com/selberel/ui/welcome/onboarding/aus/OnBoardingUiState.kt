/*
 * Builds the onboarding welcome screen's UI state from a nullable content model, turning its three
 * call-to-action texts into buttons and its slides into pages. Every value is computed once at
 * construction from the constructor arguments, so a changed loader flag or newly arrived content
 * needs a new instance. While the content is null, the state reports loading and has no pages.
 */
package com.selberel.ui.welcome.onboarding.aus

import com.selberel.R
import com.selberel.data.model.contentful.welcome.ScreenOnboardingWelcome
import com.selberel.data.model.contentful.welcome.SlideAppOnboardingWelcome
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.ErrorUiState
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.base.uiState.SdcDialogUiState
import com.selberel.utils.isNull
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.MediaInfo
import com.selberel.utils.providers.toTextInfo

data class OnBoardingUiState(
    val error: ErrorUiState? = null,
    val loader: LoaderUiState? = null,
    val dialog: SdcDialogUiState? = null,
    private val smpOnBoardingWelcome: ScreenOnboardingWelcome? = null,
    private val onSignInClicked: () -> Unit,
    private val onLearnMoreClicked: () -> Unit,
    private val onGetStartedClicked: () -> Unit,
    private val showLoader: Boolean = false,
    private val checkOutUrl: String? = null
) {
    /**
     * The spinner needs both the flag and a loader state; either one missing hides it.
     */
    val shouldShowLoader: Boolean = showLoader && loader != null

    /**
     * Tied only to whether content has arrived, not to showLoader.
     */
    val isLoading: Boolean = smpOnBoardingWelcome.isNull()

    /**
     * With null content the button still gets its click callback, and its text is whatever
     * toTextInfo gives for null.
     */
    val getStarted: ButtonUiState = ButtonUiState(
        text = smpOnBoardingWelcome?.cta?.ctaText.toTextInfo(),
        onClick = onGetStartedClicked
    )

    val signInButton: ButtonUiState = ButtonUiState(
        text = smpOnBoardingWelcome?.secondaryCta?.ctaText.toTextInfo(),
        onClick = onSignInClicked
    )

    val learnMore: ButtonUiState = ButtonUiState(
        text = smpOnBoardingWelcome?.thirdCta?.ctaText.toTextInfo(),
        onClick = onLearnMoreClicked
    )

    /**
     * Only slide positions 0 and 1 get a bundled video; every other position gets none.
     */
    private fun getUriVideoOnBoardingAt(index: Int): MediaInfo? {
        return when (index) {
            0 -> MediaInfo.VideoRes(R.raw.app_onboarding_scan_screen_1)
            1 -> MediaInfo.VideoRes(R.raw.app_onboarding_ccsp_screen_2)
            else -> null
        }
    }

    /**
     * Positions 2 and 3 get bundled images; any other position gets no image.
     */
    private fun getUriImageOnBoardingAt(index: Int, slide: SlideAppOnboardingWelcome): ImageInfo? {
        return when (index) {
            2 -> ImageInfo.ResourceImage(R.drawable.app_onboarding_screen_3)
            3 -> ImageInfo.ResourceImage(R.drawable.app_onboarding_screen_4)
            else -> null
        }
    }

    /**
     * Media follows slide position, not content: five slides yield video, video, image, image,
     * then nothing for the fifth. Marketing copy, when present, overrides the plain headline and
     * body text.
     */
    val pages: List<WelcomePageUiState> =
        smpOnBoardingWelcome?.slides?.mapIndexed { index, slide ->
            WelcomePageUiState(
                title = (slide.headlineMarketingCopy?.entryTitle ?: slide.headline).toTextInfo(),
                body = (slide.bodyMarketingCopy?.richText
                    ?: slide.bodyText).toTextInfo(),
                video = getUriVideoOnBoardingAt(index),
                image = getUriImageOnBoardingAt(index, slide)
            )
        } ?: emptyList()
}
