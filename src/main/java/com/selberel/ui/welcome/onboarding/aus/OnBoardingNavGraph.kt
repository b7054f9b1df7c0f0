/*
 * Annotation that groups destinations into a graph under the root; start marks the entry.
 */
package com.selberel.ui.welcome.onboarding.aus

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

@NavGraph
@RootNavGraph
annotation class OnBoardingNavGraph(
    val start: Boolean = false
)
