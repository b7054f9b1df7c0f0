/*
 * Renders a blog page with an optional progress card above the blog content, driven by
 * BlogPageProgressBarCardViewModel. On first composition the view model is initialized with the
 * screen's lifecycle, and its one-shot events are turned into a new activity, an opened URL or a
 * shown error dialog. Broadcasts carrying an EVENT_NAME extra are mapped to MTPState values and
 * forwarded to the view model, which feeds the progress card's state back through observeUiState.
 * The local showCspError flag is shared between the event handler and the dialog.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.blog

import android.content.Intent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.mock.models.MockPushEvent
import com.selberel.data.model.mtp.MTPState
import com.selberel.data.utils.observeEvent
import com.selberel.theme.composables.WhiteToolbar
import com.selberel.theme.utils.SystemBroadcastReceiver
import com.selberel.ui.welcome.smilemaker.cspErrorDialog.CspErrorDialog
import com.selberel.ui.welcome.smilemaker.customSmilePlan.CustomSmilePlanActivity
import com.selberel.ui.welcome.smilemaker.waitingroom.WaitingRoomNavGraph
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.progressBar.BlogPageProgressBarCard
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.progressBar.BlogPageProgressBarCardEvent
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.progressBar.BlogPageProgressBarCardViewModel
import com.selberel.utils.getActivity

import org.koin.androidx.compose.koinViewModel

@Composable
@WaitingRoomNavGraph
fun BlogScreen(
    navigator: DestinationsNavigator,
    model: BlogPageProgressBarCardViewModel = koinViewModel(),
    uiState: BlogInfo
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val activity = context.getActivity()
    // Survives recomposition through remember; the event observer sets it to true and the dialog's
    // dismiss callback clears it.
    var showCspError by remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    // The Unit key runs this block once per entry into composition, so initialize is called before
    // the event subscription starts and recompositions add no duplicate observers.
    LaunchedEffect(Unit) {
        model.initialize(lifecycleOwner.lifecycle)
        model.onEvent().observeEvent(lifecycleOwner) {
            when (it) {
                BlogPageProgressBarCardEvent.OnNavigateToCustomSmilePlan -> {
                    // The activity resolved from the composable's context is used both as the
                    // launching component and as the Intent's package context.
                    activity.startActivity(Intent(activity, CustomSmilePlanActivity::class.java))
                }
                is BlogPageProgressBarCardEvent.NavigateToCustomSmilePlanWebBrowser -> uriHandler.openUri(
                    it.url
                )
                BlogPageProgressBarCardEvent.ShowCSPError -> {
                    showCspError = true
                }
            }
        }
    }

    val progressBarUiState by model.observeUiState()

    // Mock push events delivered by broadcast drive the MTP progress state
    SystemBroadcastReceiver(systemAction = "MOCK_EVENTS_ACTION") { intent ->
        val customData = intent?.getStringExtra("EVENT_NAME") ?: ""
        // A missing extra or a null intent gives an empty string, which matches neither branch, so
        // the broadcast is ignored.
        when (customData) {
            MockPushEvent.MTP_PROCESSING.eventName -> {
                // The MTPState's value is passed rather than the enum itself, so onMockMtpEvent
                // receives the same kind of value that the card's progressBarStatus is compared
                // against.
                MTPState.PROCESSING_DATA.value.let {
                    model.onMockMtpEvent(it)
                }
            }
            MockPushEvent.MTP_COMPLETED.eventName -> {
                MTPState.COMPLETED.value.let {
                    model.onMockMtpEvent(it)
                }
            }
        }
    }

    Scaffold(topBar = {
        WhiteToolbar(onBack = {
            navigator.popBackStack()
        })
    },
        content = {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
                // The card is hidden while the status equals INCOMPLETE's value and shown for any
                // other status, such as PROCESSING_DATA or COMPLETED.
                if (progressBarUiState.progressBarStatus != MTPState.INCOMPLETE.value) {
                    BlogPageProgressBarCard(progressBarUiState)
                }
                BlogView(uiState)
                // Always composed with the current flag, so showing and hiding depends only on
                // showCspError.
                CspErrorDialog(showCspError, { showCspError = false })
            }
        }
    )
}
