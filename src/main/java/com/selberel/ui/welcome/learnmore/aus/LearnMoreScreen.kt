/*
 * Composable destination in the onboarding graph that shows the learn-more content. It reads UI
 * state from the view model and starts the model once with this screen's lifecycle. It then
 * listens for one-shot events, and GetStarted navigates to the camera permissions screen.
 */
package com.selberel.ui.welcome.learnmore.aus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.CameraPermissionsScreenDestination
import com.selberel.theme.composables.TransparentToolbar
import com.selberel.theme.foundation.SdcColors
import com.selberel.ui.welcome.onboarding.aus.OnBoardingNavGraph
import org.koin.androidx.compose.koinViewModel

@Destination
@OnBoardingNavGraph
@Composable
internal fun LearnMoreMtpScreen(
    navigator: DestinationsNavigator,
    model: LearnMoreViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Delegated read, so LearnMoreView recomposes with each new state value.
    val uiState by model.observeUiState()

    // Keyed on Unit, so initialization and event observation run once per entry into composition
    // rather than on every recomposition.
    LaunchedEffect(Unit) {
        model.initialize(lifecycleOwner.lifecycle)

        // The observer is bound to lifecycleOwner, and the when needs one branch because
        // GetStarted is the only event.
        model.onEvent().observeEvent(lifecycleOwner) { value ->
            when (value) {
                is LearnMoreEvent.GetStarted -> navigator.navigate(CameraPermissionsScreenDestination)
            }
        }
    }

    Scaffold(
        topBar = {
            Column(
                modifier = Modifier.background(SdcColors.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Back navigation pops directly instead of going through the view model.
                TransparentToolbar(
                    onBack = {
                        navigator.popBackStack()
                    }
                )
            }
        }
    ) { _ ->
        LearnMoreView(uiState)
    }
}
