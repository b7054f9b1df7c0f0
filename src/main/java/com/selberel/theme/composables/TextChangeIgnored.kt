/*
 * No-op text handler: every typed string is discarded.
 */
package com.selberel.theme.composables

private object TextChangeIgnored : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
