/*
 * Declares an argument-free navigation destination that shows the text preview composable. The
 * destination is reached through its fixed route.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.theme.components.TextsPreview

object TextsPreviewDestination : DirectionDestination {
    override val baseRoute = "texts_preview"

    override val route = baseRoute

    /**
     * Calling the object returns the object itself as the navigation target, because there are no
     * arguments to bind.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        TextsPreview()
    }
}
