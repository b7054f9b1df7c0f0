/*
 * Closed set of user actions that the older onboarding screen can emit.
 */
package com.selberel.ui.welcome.onboarding.old

sealed class OnBoardingEvent {

    object LearnMoreClick : OnBoardingEvent()
    object SignInClick : OnBoardingEvent()
}
