/*
 * Shows a full-screen loader or the notify view, depending on the view model's loading state. Once
 * on entry it passes the first name to the view model and routes its one-time events to navigation
 * or an error dialog.
 */
package com.selberel.ui.welcome.smilemaker.letusnotifyyou

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.WaitingRoomScreenDestination
import com.selberel.theme.composables.FullLoaderWhite
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.welcome.onboarding.aus.OnBoardingNavGraph
import com.selberel.ui.welcome.smilemaker.smpErrorDialog.SmpErrorDialog
import org.koin.androidx.compose.koinViewModel

@OnBoardingNavGraph
@Composable
fun LetUsNotifyYouScreen(
    navigator: DestinationsNavigator,
    firstName: String,
    model: LetUsNotifyYouViewModel = koinViewModel()
) {
    val owner = LocalLifecycleOwner.current
    val state = model.observeUiState()
    // Remembered so the flag survives recomposition; only the event observer sets it and only the
    // dialog's dismiss clears it.
    val showGenericError = remember { mutableStateOf(false) }
    // Keyed on Unit, so setup and event observation run once when the screen enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        model.initialize(owner.lifecycle)
        model.initUserInfo(firstName)
        model.onEvent().observeEvent(owner) { event ->
            when (event) {
                LetUsNotifyYouEvent.NextPage -> {
                    navigator.navigate(WaitingRoomScreenDestination)
                }
                LetUsNotifyYouEvent.ShowGenericError -> {
                    showGenericError.value = true
                }
                else -> {}
            }
        }
    }
    // While loading, the loader replaces the view entirely and shows the state's loading text.
    if (state.value.isLoading)
        FullLoaderWhite(LoaderUiState(state.value.loadingText))
    else
        LetUsNotifyYouView(state.value)

    // Composed in both branches, so an error can appear over the loader too.
    SmpErrorDialog(showGenericError.value, { showGenericError.value = false })

}
