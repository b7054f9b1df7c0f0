/*
 * Shows the custom smile plan screen, wiring a Koin-provided view model to navigation and Android
 * intents. On first composition it initializes the model with the screen's lifecycle and observes
 * one-off events. Each event becomes a navigation to a web view, a navigation to the explainer
 * video, or a system share sheet. UI state is read separately and drives the rendered view, whose
 * link callback also opens the web view.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.main

import android.content.Intent
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.CustomPlanViewExplainerVideoScreenDestination
import com.selberel.destinations.WebViewDesignScreenDestination
import com.selberel.theme.composables.WhiteToolbar
import com.selberel.theme.foundation.SdcColors
import com.selberel.ui.welcome.smilemaker.customSmilePlan.CustomSmilePlanNavGraph
import com.selberel.ui.welcome.smilemaker.customSmilePlan.state.CustomSmilePlanEvent
import com.selberel.utils.getActivity
import org.koin.androidx.compose.koinViewModel

@CustomSmilePlanNavGraph(start = true)
@Destination
@Composable
fun CustomSmilePlanScreen(
    navigator: DestinationsNavigator,
    model: CustomSmilePlanViewModel = koinViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val activity = LocalContext.current.getActivity()

    // Keyed on Unit, so the model is initialized and the event observer registered once per entry
    // into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.initialize(lifecycleOwner.lifecycle)
        model.onEvent().observeEvent(lifecycleOwner) { event ->
            when (event) {
                is CustomSmilePlanEvent.LaunchWebViewEvent -> navigator.navigate(WebViewDesignScreenDestination(event.url))
                is CustomSmilePlanEvent.NavigateToExplainerVideo -> navigator.navigate(CustomPlanViewExplainerVideoScreenDestination)
                is CustomSmilePlanEvent.SharedUrlMtp -> {
                    // The URL is sent as plain text through ACTION_SEND, and passing null to the
                    // chooser leaves it without a title.
                    val sendIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, event.url)
                        type = "text/plain"
                    }

                    val shareIntent = Intent.createChooser(sendIntent, null)
                    activity.startActivity(shareIntent)
                }
            }
        }
    }
    // Read through property delegation, so the screen recomposes whenever the observed state
    // changes.
    val uiState by model.observeUiState()

    Scaffold(
        topBar = { WhiteToolbar(onClose = { activity.finish() }) },
        backgroundColor = SdcColors.grayLightest
    ) {
        CustomSmilePlanView(uiState) { url ->
            navigator.navigate(WebViewDesignScreenDestination(url))
        }
    }
}
