/*
 * Shows the support smile chart screen by taking a view model from Koin and drawing its UI state
 * centered on a light gray background. One-shot view model events either start a chat session or
 * open a link in another app.
 */
package com.selberel.ui.support.smilechart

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
fun SupportSmilechartScreen(
  model: SupportSmilechartViewModel = koinViewModel()
) {
  val owner = LocalLifecycleOwner.current
  val context = LocalContext.current

  // Delegated with by, so every new state recomposes the screen and the view below it.
  val uiState by model.observeUiState()

  // Keyed on Unit, so the observer is attached and initialize runs once per entry into
  // composition, not on each recomposition.
  LaunchedEffect(Unit){
    model.onEvent().observeEvent(owner){
      // LaunchADAChat only starts a chat when the context is a BaseActivity; otherwise the event
      // is dropped. LaunchExternalLink hands the link to an ACTION_VIEW intent.
      when(it){
        is SupportSmilechartEvent.LaunchADAChat -> {
          (context as? BaseActivity)?.startChatSession("Dental", AdaReasonEnum.SmileChart)
        }
        is SupportSmilechartEvent.LaunchExternalLink -> context.startActivity(Intent(Intent.ACTION_VIEW, it.link))
      }
    }
    // Called after the event observer is attached, with the owner's lifecycle.
    model.initialize(owner.lifecycle)
  }

  Scaffold(topBar = settingsToolbarLambda, content = { paddingValues ->
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(SdcColors.grayLightest),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      SupportSmilechartView(uiState = uiState)
    }
  })
}
