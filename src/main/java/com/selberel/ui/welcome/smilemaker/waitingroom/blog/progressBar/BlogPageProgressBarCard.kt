/*
 * Renders the blog page's progress card by mapping its UI state onto the shared small
 * ProgressCard. All text, the progress value and the click handler come from the state, and the
 * composable keeps no state of its own.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.blog.progressBar

import androidx.compose.runtime.Composable
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.ProgressStepper
import com.selberel.ui.welcome.smilemaker.waitingroom.composables.ProgressCard
import com.selberel.ui.welcome.smilemaker.waitingroom.composables.ProgressCardType
import com.selberel.utils.providers.toTextInfo

@Composable
fun BlogPageProgressBarCard(
    uiState: BlogPageProgressBarCardUiState
) {
    // The stepper's step count is fixed at 3, progressBarStatus is passed through unclamped, and
    // the button's click goes straight to the state's onNavigateToCustomSmilePlan.
    ProgressCard(
        type = ProgressCardType.SMALL,
        title = uiState.title,
        progressStepper = ProgressStepper(
            uiState.progressBarStatus,
            3,
            uiState.progressBarText.toTextInfo()
        ),
        button = ButtonUiState(
            uiState.btnText.toTextInfo(),
            theme = SdcButtonTheme.filled,
            onClick = uiState.onNavigateToCustomSmilePlan
        )
    )
}
