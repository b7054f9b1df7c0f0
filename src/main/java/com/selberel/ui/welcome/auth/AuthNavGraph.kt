/*
 * Declares the compose-destinations auth nav graph, nested inside OnBoardingNavGraph.
 */
package com.selberel.ui.welcome.auth

@com.ramcosta.composedestinations.annotation.NavGraph
@com.selberel.ui.welcome.onboarding.aus.OnBoardingNavGraph
annotation class AuthNavGraph(
  val start: Boolean = false,
)
