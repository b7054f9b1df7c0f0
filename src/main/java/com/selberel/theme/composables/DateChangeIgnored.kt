/*
 * No-op date handler: the selected date is accepted and discarded.
 */
package com.selberel.theme.composables

import java.util.Date

private object DateChangeIgnored : (Date) -> Unit {
    override fun invoke(dateSelected: Date) = Unit
}
