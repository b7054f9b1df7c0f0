/*
 * Holds two reusable composable lambdas: one draws the mock API card and the other the mock push
 * card. They are kept as fields so each is built once and shared.
 */
package com.selberel.ui.mock

import androidx.compose.runtime.Composable
import com.selberel.ui.mock.api.MockApiCard
import com.selberel.ui.mock.push.MockPushCard

object `ComposableSingletons$MockDataMenuFragmentKt` {
    internal var lambda_1: @Composable () -> Unit = {
        MockApiCard()
    }

    internal var lambda_2: @Composable () -> Unit = {
        MockPushCard()
    }
}
