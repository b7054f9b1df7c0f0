/*
 * Click handler that flips a shared MutableState flag to show or hide the password.
 */
package com.selberel.theme.composables

import androidx.compose.runtime.MutableState

private class PasswordVisibilityToggle(
    private val passwordVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        passwordVisible.value = !passwordVisible.value
    }
}
