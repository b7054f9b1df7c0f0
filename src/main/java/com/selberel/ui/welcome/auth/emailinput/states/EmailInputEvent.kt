/*
 * Sealed set of email input events; its only member requests sending.
 */
package com.selberel.ui.welcome.auth.emailinput.states

sealed class EmailInputEvent {
    object SendEmailEvent : EmailInputEvent()
}
