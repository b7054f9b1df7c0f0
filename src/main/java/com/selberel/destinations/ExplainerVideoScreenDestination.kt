/*
 * Exposes the explainer video screen as an argument-free navigation destination with a fixed
 * route, handing the screen the scope's navigator so it can continue the flow itself.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoScreen

public object ExplainerVideoScreenDestination : DirectionDestination {
    public override val baseRoute: String = "explainer_video_screen"

    public override val route: String = baseRoute

    @Composable
    public override fun DestinationScope<Unit>.Content() {
        ExplainerVideoScreen(
            destinationsNavigator
            )
    }

    /**
     * Invoking the object returns itself, since with no arguments the route needs no building.
     */
    operator fun invoke(): Direction = this
}
