/*
 * Compose Destinations navigation graph annotation, nested in the root graph, for the older
 * onboarding screens; start marks the graph's first destination.
 */
package com.selberel.ui.welcome.onboarding.old

import com.ramcosta.composedestinations.annotation.NavGraph
import com.ramcosta.composedestinations.annotation.RootNavGraph

@NavGraph
@RootNavGraph
annotation class OnBoardingOldNavGraph(
    val start: Boolean = false,
)
