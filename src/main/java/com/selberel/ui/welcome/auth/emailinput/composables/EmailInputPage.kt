/*
 * Hosts the email form in a scaffold with a back toolbar and draws the view model's state. A
 * SendEmailEvent becomes navigation to the email-sent screen. The view model is initialized with
 * the lifecycle before its events are observed.
 */
package com.selberel.ui.welcome.auth.emailinput.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.EmailSentScreenDestination
import com.selberel.theme.composables.SmileToolbar
import com.selberel.theme.foundation.SdcColors
import com.selberel.ui.welcome.auth.emailinput.EmailInputViewModel
import com.selberel.ui.welcome.auth.emailinput.states.EmailInputEvent
import org.koin.androidx.compose.koinViewModel

/**
 * The email card of the sign-in graph: a valid email sent from the form leads on to the "email
 * sent" screen for that address.
 */
@Composable
fun EmailInputPage(
    navigator: DestinationsNavigator,
    viewModel: EmailInputViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = viewModel.observeUiState()

    // Runs once each time the page enters the composition, so initialization and the observer are
    // not repeated on recomposition.
    LaunchedEffect(Unit) {
        viewModel.initialize(lifecycleOwner.lifecycle)
        // The address passed on is read from currentUiState when the event arrives, not from the
        // state captured for drawing.
        viewModel.onEvent().observeEvent(lifecycleOwner) { event ->
            when (event) {
                is EmailInputEvent.SendEmailEvent ->
                    navigator.navigate(EmailSentScreenDestination(viewModel.currentUiState.emailField.text))
            }
        }
    }

    Scaffold(
        topBar = { SmileToolbar(onBack = { navigator.navigateUp() }) },
        backgroundColor = SdcColors.background
    ) {
        Column {
            // Reading state.value here recomposes the form on each new state.
            EmailInputForm(uiState = state.value)
        }
    }
}
