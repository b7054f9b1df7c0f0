/*
 * No-op phone handler: each new phone string is discarded.
 */
package com.selberel.theme.composables

private object PhoneChangeIgnored : (String) -> Unit {
    override fun invoke(phone: String) = Unit
}
