/*
 * Holds one shared composable lambda that renders the post-buy-now view with the home's actions.
 */
package com.selberel.ui.home

import androidx.compose.runtime.Composable
import com.selberel.ui.home.postbuynow.PostBuyNowView

@Suppress("PrivatePropertyName", "MemberVisibilityCanBePrivate", "FunctionName")
internal object HomeFragmentLambdas {
  internal val postBuyNowContent: @Composable (HomeViewModel) -> Unit = { home ->
    PostBuyNowView(actions = home.observeUiState().value.postBuyNow)
  }
}
