/*
 * Shows the account web page in a full-screen, centred column on a light grey background, with its
 * state read from the view model. On first composition it starts observing the model's one-shot
 * events through the lifecycle owner and then hands the lifecycle to initialize. Link events open
 * an ACTION_VIEW intent, and chat events start a chat session on the hosting BaseActivity.
 */
package com.selberel.ui.account

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.selberel.data.utils.observeEvent
import com.selberel.theme.foundation.SdcColors
import com.selberel.ui.base.BaseActivity
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import org.koin.androidx.compose.koinViewModel

@Composable
fun AccountScreen(model: AccountViewModel = koinViewModel()) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context: Context = LocalContext.current

    // Reading the state through the delegate recomposes AccountView whenever the model publishes a
    // new AccountUiState.
    val uiState by model.observeUiState()

    // The Unit key runs this block only once per entry into composition, so recompositions never
    // add another observer or call initialize again.
    LaunchedEffect(Unit) {
        model.onEvent().observeEvent(lifecycleOwner) {
            // The chat branch uses a safe cast, so a context that is not a BaseActivity quietly
            // ignores the event.
            when (it) {
                is AccountEvent.LaunchExternalLink -> {
                    val intent = Intent(Intent.ACTION_VIEW, it.link)
                    context.startActivity(intent)
                }

                is AccountEvent.LaunchADAChat -> (context as? BaseActivity)?.startChatSession(
                    origin = "Dental",
                    reason = AdaReasonEnum.SmileChart
                )
            }
        }
        // This runs only after the event observer has been set up.
        model.initialize(lifecycleOwner.lifecycle)
    }

    Scaffold(topBar = ComposableSingletons_AccountScreenKt.lambda1) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = SdcColors.grayLightest),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AccountView(uiState)
        }
    }
}
