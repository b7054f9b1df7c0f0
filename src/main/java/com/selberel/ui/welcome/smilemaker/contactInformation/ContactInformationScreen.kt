/*
 * Shows the contact information step. It starts the view model with the screen's lifecycle and
 * listens for its one-off events, which either open an error dialog or navigate onward with the
 * event's user. It renders either a full-screen loader or the form, based on the observed UI
 * state.
 */
package com.selberel.ui.welcome.smilemaker.contactInformation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.LetUsNotifyYouScreenDestination
import com.selberel.theme.composables.FullLoaderWhite
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.welcome.onboarding.aus.OnBoardingNavGraph
import com.selberel.ui.welcome.smilemaker.contactInformation.state.ContactInformationEvent
import com.selberel.ui.welcome.smilemaker.smpErrorDialog.SmpErrorDialog
import com.selberel.utils.providers.TextInfo
import org.koin.androidx.compose.koinViewModel

@OnBoardingNavGraph
@Composable
fun ContactInformationScreen(
    navigator: DestinationsNavigator,
    model: ContactInformationViewModel = koinViewModel()
) {
    val owner = LocalLifecycleOwner.current
    val uiData by model.observeUiState()

    // This flag is kept in composition state so the dialog stays shown across recompositions.
    // Error events set it to true, and the dialog's dismiss callback resets it.
    var showErrorDialog by remember { mutableStateOf(false) }

    // Because the key is Unit, this block runs once when the screen enters composition.
    // Initialization and the event subscription are therefore not repeated on recomposition.
    LaunchedEffect(Unit) {
        model.initialize(owner.lifecycle)

        model.onEvent().observeEvent(owner) { event ->
            when (event) {
                ContactInformationEvent.ShowGenericError -> showErrorDialog = true
                is ContactInformationEvent.NavToLetUsNotifyUsScreen -> {
                    // Passes the user carried by the event to the next destination.
                    navigator.navigate(LetUsNotifyYouScreenDestination(event.user))
                }
            }
        }
    }

    when {
        uiData.isLoading() -> FullLoaderWhite(
            state = LoaderUiState(uiData.loadingText as TextInfo)
        )
        else -> ContactInformationView(uiData)
    }

    // Error Dialog
    SmpErrorDialog(showErrorDialog, {
        showErrorDialog = false
    })
}
