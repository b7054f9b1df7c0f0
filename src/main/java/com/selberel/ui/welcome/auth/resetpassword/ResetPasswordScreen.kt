/*
 * Two nav-graph entry points differ only in which email-sent destination they build from the
 * current email text, and both hand off to one shared content composable. The content starts the
 * view model with the screen's lifecycle, subscribes to its events to navigate on a successful
 * reset, and renders either a full-screen loader or the reset form from the observed UI state.
 */
package com.selberel.ui.welcome.auth.resetpassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.EmailSentOldScreenDestination
import com.selberel.destinations.EmailSentScreenDestination
import com.selberel.theme.composables.FullLoaderWhite
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.welcome.auth.AuthForOldNavGraph
import com.selberel.ui.welcome.auth.AuthNavGraph
import org.koin.androidx.compose.koinViewModel

@AuthForOldNavGraph
@Composable
fun ResetPasswordScreenForOld(
    navigator: DestinationsNavigator,
    model: ResetPasswordViewModel = koinViewModel(),
) {
    val uiState = model.observeUiState()

    ResetPasswordScreenContent(
        navigator = navigator,
        model = model,
        direction = EmailSentOldScreenDestination(uiState.value.emailResetField.text),
        uiState = uiState.value,
    )
}

@AuthNavGraph
@Composable
fun ResetPasswordScreen(
    navigator: DestinationsNavigator,
    model: ResetPasswordViewModel = koinViewModel(),
) {
    val uiState = model.observeUiState()

    ResetPasswordScreenContent(
        navigator = navigator,
        model = model,
        direction = EmailSentScreenDestination(uiState.value.emailResetField.text),
        uiState = uiState.value,
    )
}

@Composable
fun ResetPasswordScreenContent(
    navigator: DestinationsNavigator,
    model: ResetPasswordViewModel = koinViewModel(),
    direction: Direction,
    uiState: ResetPasswordUiState,
) {
    val owner = LocalLifecycleOwner.current
    val currentDirection by rememberUpdatedState(direction)

    // Keyed on Unit, so initialization and the event subscription run once when the content enters
    // composition, not again on recomposition.
    LaunchedEffect(Unit) {
        model.initialize(owner.lifecycle)
        model.onEvent().observeEvent(owner) {
            when (it) {
                ResetPasswordEvent.OnResetSuccess -> {
                    navigator.navigate(currentDirection)
                }
            }
        }
    }

    // While loading, the form is replaced entirely by a white full-screen loader showing the
    // state's loading text.
    if (uiState.isLoading) {
        FullLoaderWhite(LoaderUiState(uiState.loadingText))
    } else {
        ResetPasswordView(
            onBack = { navigator.navigateUp() },
            uiState = uiState,
        )
    }
}
