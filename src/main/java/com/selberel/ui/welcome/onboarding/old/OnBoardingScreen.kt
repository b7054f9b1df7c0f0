/*
 * Binds the onboarding view model to navigation. On first composition it initializes the model and
 * maps each event to a destination. It then renders the view from the observed state once that
 * state is no longer loading.
 */
package com.selberel.ui.welcome.onboarding.old

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.NavGraphs
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.LearnMoreScreenDestination
import com.selberel.ui.welcome.onboarding.old.composables.OnBoardingView
import org.koin.androidx.compose.koinViewModel

@OnBoardingOldNavGraph(start = true)
@Composable
fun OnBoardingScreen(
    navigator: DestinationsNavigator,
    model: OnBoardingOldViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so initialization and event observation run once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.initialize(lifecycleOwner.lifecycle)
        model.onEvent().observeEvent(lifecycleOwner) { event ->
            when (event) {
                OnBoardingEvent.LearnMoreClick -> navigator.navigate(LearnMoreScreenDestination)
                // Sign-in navigates to a whole nav graph rather than to a single screen.
                OnBoardingEvent.SignInClick -> navigator.navigate(NavGraphs.authForOld)
            }
        }
    }
    val state by model.observeUiState()
    if (!state.isLoading) {
        OnBoardingView(uiState = state)
    }
}
