/*
 * Declares an argument-free navigation destination that renders the toolbar preview. Its route is
 * the base route alone.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.theme.composables.ToolbarsPreview

object ToolbarsPreviewDestination : DirectionDestination {
    override val baseRoute = "toolbars_preview"

    /**
     * With no arguments to append, the route and the base route are the same string.
     */
    override val route = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ToolbarsPreview()
    }
}
