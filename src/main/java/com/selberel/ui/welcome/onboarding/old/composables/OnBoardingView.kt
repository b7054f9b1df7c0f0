/*
 * Shows the onboarding carousel as a full-screen pager, with each page's layout picked by its
 * position in uiState.pages. A footer uses the same pager state, and a full-screen loader can
 * cover both. A launched effect watches the current page and sets the status bar color, so the
 * pager state drives the pages, the footer and the status bar.
 */
package com.selberel.ui.welcome.onboarding.old.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.selberel.theme.composables.FullLoader
import com.selberel.theme.composables.SmilePager
import com.selberel.theme.foundation.SdcColors
import com.selberel.ui.welcome.onboarding.old.OnBoardingUiState

@Composable
fun OnBoardingView(uiState: OnBoardingUiState) {
    val pagerState = rememberPagerState()
    val systemUiController = rememberSystemUiController()

    // Keyed on Unit, so it starts once and keeps collecting; snapshotFlow emits only when
    // currentPage changes, so index 2 gives white and any other page gives primary.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }.collect {
            systemUiController.setStatusBarColor(
                color = if (it == 2) SdcColors.white else SdcColors.primary
            )
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        SmilePager(
            pagerState = pagerState,
            screenList = uiState.pages.mapIndexed { index, welcomePage ->
                when (index) {
                    0 -> {
                        { OnBoardingWelcomeView(welcomePage) }
                    }
                    1, 3 -> {
                        { OnBoardingEllipseSlideView(welcomePage) }
                    }
                    else -> {
                        { OnBoardingProgressView(welcomePage) }

                    }
                }
            },
            modifier = Modifier.fillMaxSize()
        )
        // Drawn after the pager in a bottom-centered Box, so it sits over the pager's bottom edge.
        WelcomeFooter(uiState, pagerState)

        // Drawn last, so the loader covers the pager and the footer.
        if (uiState.shouldShowLoader) {
            FullLoader(uiState.loader)
        }
    }
}
