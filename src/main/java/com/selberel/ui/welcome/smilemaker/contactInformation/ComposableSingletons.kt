/*
 * Keeps one shared composable lambda that draws the toolbar with its defaults.
 */
package com.selberel.ui.welcome.smilemaker.contactInformation

import androidx.compose.runtime.Composable
import com.selberel.theme.composables.SmileToolbar

internal val lambda1: @Composable () -> Unit = {
    SmileToolbar()
}
