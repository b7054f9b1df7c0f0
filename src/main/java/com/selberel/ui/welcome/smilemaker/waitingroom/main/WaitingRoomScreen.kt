/*
 * Hosts the waiting-room dashboard. It initializes the view model with the lifecycle, then maps
 * each event to an action: a destination in the navigator's graph, another activity, the external
 * browser, a chat session or the local CSP error dialog. The dialog's visibility is the only state
 * held here; a CspError event sets it and the dialog's callback clears it. Web-view links raised
 * by the view go straight to the web-view destination without passing through the view model.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.NavGraphs
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.BlogScreenDestination
import com.selberel.destinations.ContactInformationScreenDestination
import com.selberel.destinations.WaitingRoomExplainerVideoScreenDestination
import com.selberel.destinations.WaitingRoomWebViewDesignScreenDestination
import com.selberel.ui.base.BaseActivity
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.ui.welcome.smilemaker.customSmilePlan.CustomSmilePlanActivity
import com.selberel.ui.welcome.smilemaker.cspErrorDialog.CspErrorDialog
import com.selberel.utils.getActivity
import org.koin.androidx.compose.koinViewModel

/**
 * The waiting-room dashboard: draws WaitingRoomView from the view model's state and carries out
 * the navigation its events ask for, in the app, in a web view or in the browser.
 */
@Composable
fun WaitingRoomScreen(
    navigator: DestinationsNavigator,
    viewModel: WaitingRoomViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val state = viewModel.observeUiState()
    // remember keeps the flag across recompositions but not across a configuration change.
    var showCspError by remember { mutableStateOf(false) }

    // Runs once per entry into the composition; initialize comes before the event observer.
    LaunchedEffect(Unit) {
        viewModel.initialize(lifecycleOwner.lifecycle)
        viewModel.onEvent().observeEvent(lifecycleOwner) { event ->
            when (event) {
                // Both go back to a screen of the onboarding graph when it is on the back stack; opened
                // on its own (a later start), the app starts over and its welcome screen picks the onboarding,
                // which resumes at the contact step when that is marked
                WaitingRoomEvent.OnBackOnBoarding ->
                    if (!navigator.popBackStack(NavGraphs.onBoarding.startRoute.route, false))
                        // popBackStack returns false when the route is not on the back stack. If
                        // getActivity gives null, the event has no effect.
                        context.getActivity()?.run { finish(); startActivity(intent) }
                is WaitingRoomEvent.OnBackToEmailScreen ->
                    if (!navigator.popBackStack(ContactInformationScreenDestination.route, false))
                        // Not inclusive, so the contact screen stays on top. For example, a stack
                        // of onboarding start, contact, waiting room pops back to contact.
                        context.getActivity()?.run { finish(); startActivity(intent) }
                // Starts a separate activity, so the waiting room stays beneath it.
                WaitingRoomEvent.NavigateToCustomSmilePlanScreen ->
                    context.startActivity(Intent(context, CustomSmilePlanActivity::class.java))
                is WaitingRoomEvent.NavigateToCustomSmilePlanWebBrowser -> openBrowser(context, event.url)
                is WaitingRoomEvent.NavigateToBookVisitWebBrowser -> openBrowser(context, event.url)
                is WaitingRoomEvent.NavigateToIKCheckoutWebBrowser -> openBrowser(context, event.url)
                is WaitingRoomEvent.NavigateToNearbyLocations -> openBrowser(context, event.url)
                is WaitingRoomEvent.LaunchBlogContent -> navigator.navigate(BlogScreenDestination(event.blog))
                is WaitingRoomEvent.LaunchWebViewEvent ->
                    navigator.navigate(WaitingRoomWebViewDesignScreenDestination(event.url))
                // The destination takes no arguments and is passed as it is.
                WaitingRoomEvent.NavigateExplainerVideo ->
                    navigator.navigate(WaitingRoomExplainerVideoScreenDestination)
                // Works only when the hosting activity is a BaseActivity; otherwise the event has
                // no effect.
                WaitingRoomEvent.NavigateToAdaChat ->
                    (context.getActivity() as? BaseActivity)?.startChatSession("Customer", AdaReasonEnum.CustomSmilePlanSupport)
                // Setting the flag recomposes the screen, and the dialog below reads it.
                WaitingRoomEvent.CspError -> showCspError = true
                // These two events are received but lead to no action here.
                WaitingRoomEvent.NavigateViewMoreResults,
                WaitingRoomEvent.ShowGenericError -> Unit
            }
        }
    }

    // Web links from the view are navigated directly, beside the view model's events.
    WaitingRoomView(
        uiState = state.value,
        onWebViewEvent = { url -> navigator.navigate(WaitingRoomWebViewDesignScreenDestination(url)) }
    )
    // The dismiss callback clears the flag, so the dialog stays closed until the next CspError.
    CspErrorDialog(showCspError, { showCspError = false })
}

/**
 * Hands the URL to whichever app handles ACTION_VIEW for it; four of the events share this helper.
 */
private fun openBrowser(context: android.content.Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
