/*
 * Registers a route with no arguments that renders ShimmerPreview.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.theme.composables.ShimmerPreview

object ShimmerPreviewDestination : DirectionDestination {

    /**
     * Invoking the object returns the object itself as the Direction, since there are no arguments
     * to build into the route.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "shimmer_preview"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ShimmerPreview()
    }
}
