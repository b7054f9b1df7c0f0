/*
 * Supplies the support chart screen with a sign-in address and decides which pages the web view
 * hands off. initialize builds a single-sign-on address carrying the stored token and writes it
 * into UI state. The initial state carries onUrlIntercept as its callback, so the screen asks it
 * about each navigation and gets events back.
 */
package com.selberel.ui.support.smilechart

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.data.managers.StorageManager
import com.selberel.ui.base.MviViewModel
import kotlinx.coroutines.launch

class SupportSmilechartViewModel(
  private val storageManager: StorageManager,
) :
  MviViewModel<SupportSmilechartUiState, SupportSmilechartEvent>() {
  // Links that are opened outside of the web view
  private val links =
    listOf(
      "https://company.example/faq",
      "https://company.example/blog/",
    )

  override val initialUiState get() = SupportSmilechartUiState(onUrlIntercept = ::onUrlIntercept)

  override fun initialize(lifecycle: Lifecycle) {
    val token = storageManager.getSmileChartToken()
    val url = "https://okta.company.example/app/YOUR_OKTA_APP_NAME/YOUR_OKTA_APP_ID/sso/saml?RelayState=https://support.company.example/SmileChart/s/support&sessionToken=$token&utm_source=app_android"
    viewModelScope.launch {
      updateUiState { copy(url = url) }
    }
  }

  /**
   * Returns true when an event takes over the page and false when the web view should load it; the
   * chat prefix is tested first.
   */
  private fun onUrlIntercept(url: String): Boolean {
    if (url.startsWith("https://sandbox.company.example/apex/AdaScript?t=")) {
      pushEvent(SupportSmilechartEvent.LaunchADAChat)
      return true
    }
    val shouldBeOpenedExternally =
      run {
        // This is a substring match, so any address that contains a listed entry anywhere, even in
        // its query, is opened externally.
        links.find { url.contains(it) } != null
      }
    if (shouldBeOpenedExternally) {
      val parsedUri = Uri.parse(url)
      pushEvent(SupportSmilechartEvent.LaunchExternalLink(link = parsedUri))
      return true
    } else {
      return false
    }
  }
}
