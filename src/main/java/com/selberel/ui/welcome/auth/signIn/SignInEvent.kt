/*
 * Sign-in outcomes that the screen turns into navigation or app entry.
 */
package com.selberel.ui.welcome.auth.signIn

sealed class SignInEvent {
    object OnSuccess : SignInEvent()
    object ForgotPassword : SignInEvent()
    object NavigateToEmailInputScreen : SignInEvent()
}
