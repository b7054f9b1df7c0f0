/*
 * No-op password handler: every new password value is discarded.
 */
package com.selberel.theme.composables

private object PasswordChangeIgnored : (String) -> Unit {
    override fun invoke(password: String) = Unit
}
