/*
 * Shows the screen that follows sending an email, for two authentication navigation graphs. Both
 * entry points share one content composable and differ only in the start route the back action
 * returns to. The content hands the view model its lifecycle and the email once, then draws a
 * full-screen loader or the email-sent view from the observed state.
 */
package com.selberel.ui.welcome.auth.emailsent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Route
import com.selberel.NavGraphs
import com.selberel.theme.composables.FullLoaderWhite
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.welcome.auth.AuthForOldNavGraph
import com.selberel.ui.welcome.auth.AuthNavGraph
import org.koin.androidx.compose.koinViewModel

@Destination
@AuthNavGraph
@Composable
fun EmailSentScreen(
    navigator: DestinationsNavigator,
    viewModel: EmailSentViewModel = koinViewModel(),
    email: String,
) {
    EmailSentScreenContent(navigator, viewModel, email, NavGraphs.auth.startRoute)
}

@Destination
@AuthForOldNavGraph
@Composable
fun EmailSentOldScreen(
    navigator: DestinationsNavigator,
    viewModel: EmailSentViewModel = koinViewModel(),
    email: String,
) {
    EmailSentScreenContent(navigator, viewModel, email, NavGraphs.authForOld.startRoute)
}

@Composable
fun EmailSentScreenContent(
    navigator: DestinationsNavigator,
    viewModel: EmailSentViewModel = koinViewModel(),
    email: String,
    startRouteToNavigate: Route,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val state = viewModel.observeUiState()

    // Keyed on Unit, so initialization and the email are passed only when the composable first
    // enters composition, not on recomposition; a later change to the email argument is not
    // re-sent.
    LaunchedEffect(Unit) {
        viewModel.initialize(lifecycleOwner.lifecycle)
        viewModel.setEmail(email)
    }

    if (state.value.isLoading) {
        FullLoaderWhite(
            LoaderUiState(state.value.loadingText)
        )
    } else {
        EmailSentView(
            {
                // Passing false keeps the start route itself on the back stack and removes only
                // the destinations above it.
                navigator.popBackStack(startRouteToNavigate, false)
            },
            state.value
        )
    }
}
