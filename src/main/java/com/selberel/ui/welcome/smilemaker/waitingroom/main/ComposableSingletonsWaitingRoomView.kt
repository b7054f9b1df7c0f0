/*
 * Keeps one reusable composable lambda that draws SmileToolbar with its default arguments.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main

import androidx.compose.runtime.Composable
import com.selberel.theme.composables.SmileToolbar

internal val lambda1: @Composable () -> Unit = {
    SmileToolbar()
}
