/*
 * Closed set of one-off onboarding events: sign-in, learn-more and get-started taps, and a
 * push-notification permission request.
 */
package com.selberel.ui.welcome.onboarding.aus

sealed class OnBoardingEvent {
    object SignInClick : OnBoardingEvent()
    object LearnMoreClick : OnBoardingEvent()
    object GetStartedClick : OnBoardingEvent()
    object RequestPushNotificationsPermission : OnBoardingEvent()
}
