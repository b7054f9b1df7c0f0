/*
 * No-op click handler for read-only fields, so clicks do nothing.
 */
package com.selberel.theme.composables

private object ReadOnlyClickIgnored : () -> Unit {
    override fun invoke() = Unit
}
