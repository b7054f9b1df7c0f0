/*
 * Declares the compose-destinations auth nav graph, nested inside OnBoardingOldNavGraph.
 */
package com.selberel.ui.welcome.auth

@com.ramcosta.composedestinations.annotation.NavGraph
@com.selberel.ui.welcome.onboarding.old.OnBoardingOldNavGraph
annotation class AuthForOldNavGraph(
  val start: Boolean = false,
)
