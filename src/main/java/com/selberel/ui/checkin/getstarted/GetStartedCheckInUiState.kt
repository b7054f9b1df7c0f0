/*
 * Display state for the check-in start screen, deriving headline, body, image, button and loader
 * values from optional content when the state is built.
 */
package com.selberel.ui.checkin.getstarted

import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toTextInfo

data class GetStartedCheckInUiState(
    private val viewBasic: ViewBasic? = null,
    private val loadingLabel: String? = null,
    val isLoading: Boolean = false,
    private val onContinueClicked: () -> Unit
) {
    val headline: TextInfo.FixedString = viewBasic?.headline.toTextInfo()
    /**
     * Falls back to TextInfo.EMPTY when there is no content or no body copy.
     */
    val bodyCopy: TextInfo = viewBasic?.bodyCopyInfo ?: TextInfo.EMPTY
    val media: ImageInfo.UrlImage = viewBasic?.media?.url().toImageInfo()
    /**
     * Uses only the first call-to-action; getOrNull yields null for an empty list instead of
     * throwing, and clicks go to the constructor's callback.
     */
    val continueButton = ButtonUiState(
        text = viewBasic?.cta?.getOrNull(0)?.ctaText.toTextInfo(),
        theme = with(SdcButtonTheme) { filled.white },
        onClick = onContinueClicked
    )
    val loadingState = LoaderUiState(
        label = loadingLabel.toTextInfo()
    )
}
