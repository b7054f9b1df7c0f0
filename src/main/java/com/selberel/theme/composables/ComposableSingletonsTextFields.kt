/*
 * Stores one empty composable lambda as an object property so it can be reused.
 */
package com.selberel.theme.composables

import androidx.compose.runtime.Composable

object `ComposableSingletons$TextFieldsKt` {
    internal val `lambda-1`: @Composable () -> Unit = @Composable {}
}
