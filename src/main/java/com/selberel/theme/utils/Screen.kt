/*
 * Base class for a navigable screen: it holds its route string and renders itself from a
 * NavController and typed arguments.
 */
package com.selberel.theme.utils

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

abstract class Screen<A : ScreenArgs>(val route: String) {

    @Composable
    abstract fun Render(
        navController: NavController,
        args: A,
    )
}
