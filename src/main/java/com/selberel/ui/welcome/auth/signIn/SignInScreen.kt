/*
 * Shows sign-in for two navigation graphs that differ only in which reset-password destination
 * they pass to a shared body. The body initializes the view model with the lifecycle once, then
 * observes the view model's events and turns each one into an activity start or a navigator call.
 * What it draws depends on the view model's UI state: a full-screen loader while loading,
 * otherwise the sign-in view.
 */
package com.selberel.ui.welcome.auth.signIn

import android.content.Intent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.EmailInputPageDestination
import com.selberel.destinations.ResetPasswordScreenDestination
import com.selberel.destinations.ResetPasswordScreenForOldDestination
import com.selberel.theme.composables.FullLoaderWhite
import com.selberel.ui.MainActivity
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.welcome.auth.AuthForOldNavGraph
import com.selberel.ui.welcome.auth.AuthNavGraph
import com.selberel.utils.getActivity

import org.koin.androidx.compose.koinViewModel

/**
 * Start destination of the older auth graph, where forgot-password goes to the older reset screen.
 */
@Composable
@AuthForOldNavGraph(start = true)
fun SignInScreenForOld(
    navigator: DestinationsNavigator,
    model: SignInViewModel = koinViewModel()
) {
    SignInScreenContent(
        navigator = navigator,
        model = model, resetPassword = ResetPasswordScreenForOldDestination
    )
}

/**
 * Start destination of the current auth graph, where forgot-password goes to the standard reset
 * screen.
 */
@Composable
@AuthNavGraph(start = true)
fun SignInScreen(
    navigator: DestinationsNavigator,
    model: SignInViewModel = koinViewModel()
) {
    SignInScreenContent(
        navigator = navigator,
        model = model,
        resetPassword = ResetPasswordScreenDestination
    )
}

@Composable
fun SignInScreenContent(
    navigator: DestinationsNavigator,
    model: SignInViewModel = koinViewModel(),
    resetPassword: Direction
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val activity = context.getActivity()
    val state = model.observeUiState()

    // Keyed on Unit, so initialization and observer registration run once when this enters
    // composition, not on each recomposition that state changes cause.
    LaunchedEffect(Unit) {
        model.initialize(lifecycleOwner.lifecycle)
        model.onEvent().observeEvent(lifecycleOwner) { event ->
            when (event) {
                SignInEvent.OnSuccess -> {
                    // Starts the main activity, but nothing here finishes the current activity, so
                    // it stays on the back stack.
                    Intent(activity, MainActivity::class.java).also {
                        activity.startActivity(it)
                    }
                }
                SignInEvent.ForgotPassword -> {
                    navigator.navigate(resetPassword)
                }
                SignInEvent.NavigateToEmailInputScreen -> {
                    navigator.navigate(EmailInputPageDestination)
                }
            }
        }
    }

    // While loading, the loader replaces the form entirely and shows the state's loading text.
    if (state.value.isLoading) {
        FullLoaderWhite(LoaderUiState(label = state.value.loadingText))
    } else {
        SignInView(
            onBack = { navigator.navigateUp() },
            uiState = state.value
        )
    }
}
