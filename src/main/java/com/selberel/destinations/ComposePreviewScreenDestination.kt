/*
 * Binds one argument-free route to the compose preview screen, handing the screen the navigator
 * from the destination scope.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.mock.compose.ComposePreviewScreen

object ComposePreviewScreenDestination : DirectionDestination {
    override val baseRoute: String = "compose_preview_screen"
    override val route: String = baseRoute

    /**
     * Returns this, so ComposePreviewScreenDestination() gives a Direction with nothing to fill
     * in.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ComposePreviewScreen(destinationsNavigator)
    }
}
