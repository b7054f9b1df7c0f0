/*
 * Builds the start URL for the account web page from a stored token and decides which URLs that
 * page hands back to the app. AccountUiState carries onUrlIntercept as a callback, so the page
 * asks about each URL, and any URL the app takes over becomes a pushed event instead of a page
 * load.
 */
package com.selberel.ui.account

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.data.managers.StorageManager
import com.selberel.ui.base.MviViewModel
import kotlinx.coroutines.launch

class AccountViewModel(
  private val storageManager: StorageManager
) : MviViewModel<AccountUiState, AccountEvent>() {

  /**
   * The interceptor is bound into the starting state, and the copy in initialize keeps it while
   * filling in the URL.
   */
  override val initialUiState: AccountUiState
    get() = AccountUiState(
      onUrlIntercept = ::onUrlIntercept
    )

  override fun initialize(lifecycle: Lifecycle) {
    // The token is read once when initialize runs and placed into the query string as it is.
    val smileChartToken = storageManager.getSmileChartToken()

    viewModelScope.launch {
      updateUiState {
        copy(
          url =
            "https://sso.shop.example/app/OKTA_APP_NAME/OKTA_APP_ID/sso/saml?" +
              "RelayState=https://portal.shop.example/Chart/s/my-account&" +
              "sessionToken=$smileChartToken&" +
              "utm_source=app_android"
        )
      }
    }
  }

  /**
   * Intercepts urls loaded by the chart web page; returns true when the app handles them itself.
   */
  private fun onUrlIntercept(url: String): Boolean {
    // The first match wins, so the chat prefix is tested before the link list. Any other URL
    // returns false and loads in the page.
    return when {
      url.startsWith("https://sandbox.portal.shop.example/apex/AdaScript?t=") -> {
        pushEvent(AccountEvent.LaunchADAChat)
        true
      }
      links.any(url::contains) -> {
        pushEvent(AccountEvent.LaunchExternalLink(Uri.parse(url)))
        true
      }
      else -> false
    }
  }

  /**
   * Urls which are launched as external links instead of being loaded in the page.
   */
  private val links = listOf(
    "https://shop.example/shops/",
    "https://staff.clinic.example/treatment-plan-3D",
    "https://www.bbb.org/us/tn/nashville/profile/cosmetic-dentistry/example-company-0000-00000000#bbbseala",
    "https://www.americanteledentistry.org/",
    "https://shop.example/privacy",
    "https://shop.example/en-au/privacy",
    "https://shop.example/terms",
    "https://shop.example/en-au/terms",
    "https://shop.example/returns",
    "https://shop.example/en-au/returns",
    "https://shop.example/?country-chooser-choice",
    "https://customer.healthcarefinancedirect.com/OTPCardInfo.aspx?pid=%7B%7D&zip=%7B%7D"
  )
}
