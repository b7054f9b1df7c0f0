/*
 * Holds composable lambdas for the account screen, where the second renders the first inside
 * SmileTheme.
 */
package com.selberel.ui.account

import androidx.compose.runtime.Composable
import com.selberel.theme.SmileTheme

internal object ComposableSingletons_AccountFragmentKt {

  internal var lambda1: @Composable () -> Unit = {
    AccountScreen()
  }

  internal var lambda2: @Composable () -> Unit = {
    SmileTheme(
      content = lambda1
    )
  }
}
