/*
 * Maps optional onboarding content into ready-to-render state, with two buttons bound to the
 * caller's click handlers and one page state per slide. Every derived value is computed once at
 * construction, so changed content or loader fields need a new copy.
 */
package com.selberel.ui.welcome.onboarding.old

import com.selberel.data.model.contentful.welcome.ScreenOnboardingWelcome
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.ErrorUiState
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.utils.isNull
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toTextInfo

/**
 * UI State for onBoarding Fragment
 */
data class OnBoardingUiState(
    val error: ErrorUiState? = null,
    val loader: LoaderUiState? = null,
    private val onBoardingWelcome: ScreenOnboardingWelcome? = null,
    private val onSignInClicked: () -> Unit,
    private val onLearnMoreClicked: () -> Unit,
    private val showLoader: Boolean = false
) {
    /**
     * The loader shows only when the flag is set and a loader state is also present; either alone
     * hides it.
     */
    val shouldShowLoader = showLoader && loader != null
    /**
     * This stays loading for as long as no welcome content has been supplied.
     */
    val isLoading = onBoardingWelcome.isNull()

    val signInButton = ButtonUiState(
        text = onBoardingWelcome?.cta?.ctaText.toTextInfo(),
        onClick = onSignInClicked
    )

    val learnMoreButton = ButtonUiState(
        text = onBoardingWelcome?.secondaryCta?.ctaText.toTextInfo(),
        onClick = onLearnMoreClicked
    )
    /**
     * Null content or null slides give an empty list. A slide without media passes a null URL to
     * toImageInfo, and video is never set here.
     */
    val pages: List<WelcomePageUiState> = onBoardingWelcome?.slides.orEmpty().map { slide ->
        WelcomePageUiState(
            title = slide.headline.toTextInfo(),
            body = slide.bodyText.toTextInfo(),
            image = slide.media?.url().toImageInfo()
        )
    }
}
