/*
 * Declares a nav graph annotation nested in OnBoardingNavGraph, where start = true marks a
 * destination as the graph's entry.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom

import com.ramcosta.composedestinations.annotation.NavGraph
import com.selberel.ui.welcome.onboarding.aus.OnBoardingNavGraph

@NavGraph
@OnBoardingNavGraph
annotation class WaitingRoomNavGraph(val start: Boolean = false)
