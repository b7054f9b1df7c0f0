/*
 * Renders the learn-more screen from the view model's UI state inside a scaffold with a back
 * toolbar, and answers the smile-assessment event by opening its URL with an ACTION_VIEW intent.
 * The view model is initialized with the lifecycle before its events are observed.
 */
package com.selberel.ui.welcome.learnmore.old

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.theme.composables.TransparentToolbar
import com.selberel.ui.welcome.learnmore.composables.LearnMoreView
import com.selberel.ui.welcome.onboarding.old.OnBoardingOldNavGraph
import org.koin.androidx.compose.koinViewModel

@OnBoardingOldNavGraph
@Composable
fun LearnMoreScreen(navigator: DestinationsNavigator, model: LearnMoreViewModel = koinViewModel()) {
    val owner = LocalLifecycleOwner.current
    val context = LocalContext.current

    val uiState by model.observeUiState()

    // Keyed on Unit, so initialization and event subscription run once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.initialize(owner.lifecycle)
        model.onEvent().observeEvent(owner) {
            when (it) {
                is LearnMoreEvent.SmileAssessment -> {
                    // The intent is started from the composition's context.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it.url)))
                }
            }
        }
    }

    Scaffold(
        topBar = {
            Column(
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The toolbar's back action pops this destination off the navigation stack.
                TransparentToolbar { navigator.popBackStack() }
            }
        }) {
        LearnMoreView(uiState)
    }
}
