/*
 * Pairs a screen's typed arguments with the navigation controller.
 */
package com.selberel.theme.utils

import androidx.navigation.NavController

data class ArgsWrapper<T : ScreenArgs>(val navController: NavController, val args: T)
