/*
 * Holds one reusable composable lambda that draws SmileSettingsToolbar with no arguments.
 */
package com.selberel.ui.account

import androidx.compose.runtime.Composable
import com.selberel.theme.composables.SmileSettingsToolbar

internal object ComposableSingletons_AccountScreenKt {

  internal var lambda1: @Composable () -> Unit = {
    SmileSettingsToolbar()
  }
}
