/*
 * Holds one cached composable lambda with no content. It is created once under a fixed key and
 * shared, rather than rebuilt on every composition.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.composables

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$WaitingRoomVideosSectionKt` {
    @Suppress("UNCHECKED_CAST")
    val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(473023352, false) { composer: Composer, changed: Int ->
        // Empty content; only honours a skip request
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Jumps past this group's content.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
