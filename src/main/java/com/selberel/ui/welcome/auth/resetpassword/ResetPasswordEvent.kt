/*
 * One-off events the reset-password model sends to its screen; success is the only case.
 */
package com.selberel.ui.welcome.auth.resetpassword

sealed class ResetPasswordEvent {
    object OnResetSuccess : ResetPasswordEvent()
}
