/*
 * Groups screens into a legal graph nested under the root, and start marks its first screen.
 */
package com.selberel.ui.profile.legal

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

@RootNavGraph
@NavGraph
annotation class LegalNavGraph(
    val start: Boolean = false,
)
