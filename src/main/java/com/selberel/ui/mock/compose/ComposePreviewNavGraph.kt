/*
 * Declares a nested graph under the root; start=true marks its entry destination.
 */
package com.selberel.ui.mock.compose

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

@NavGraph
@RootNavGraph
internal annotation class ComposePreviewNavGraph(val start: Boolean = false)
