/*
 * Registers a navigation route that shows RenderRichTextPreview and takes no arguments.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.theme.composables.RenderRichTextPreview

object RenderRichTextPreviewDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "render_rich_text_preview"

    /**
     * The full route is the same as the base route because this destination declares no path or
     * query arguments to add.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        RenderRichTextPreview()
    }
}
