/*
 * Entry screen of the check-in graph: it starts the view model against the host lifecycle, turns
 * its pre-fetch event into navigation to the aligners-worn step, and shows either a loader or the
 * content from the observed state.
 */
package com.selberel.ui.checkin.getstarted

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.AlignersWornBeforeScreenDestination
import com.selberel.theme.composables.FullLoaderWhite
import com.selberel.ui.checkin.CheckInNavGraph
import org.koin.androidx.compose.koinViewModel

@Destination
@CheckInNavGraph(start = true)
@Composable
fun GetStartedCheckInScreen(
    navigator: DestinationsNavigator,
    model: GetStartedCheckInViewModel = koinViewModel()
) {
    val owner = LocalLifecycleOwner.current
    val uiState = model.observeUiState()

    // Keyed on Unit, so this setup runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.initialize(owner.lifecycle)

        model.onEvent().observeEvent(owner) {
            when (it) {
                is GetStartedCheckInEvent.PreFetchCaseAligners -> {
                    navigator.navigate(AlignersWornBeforeScreenDestination)
                }
            }
        }
        // Runs after initialize and the event subscription, so the content view replaces the
        // loader only once both are set up.
        model.updateLoading(false)
    }

    if (uiState.value.isLoading) {
        FullLoaderWhite(uiState.value.loadingState)
    } else {
        GetStartedCheckInView(uiState = uiState.value)
    }
}
