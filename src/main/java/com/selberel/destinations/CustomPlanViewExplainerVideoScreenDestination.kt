/*
 * Exposes the custom plan explainer video screen as an argument-free destination, and its content
 * hands the scope's navigator to that screen.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.smilemaker.customSmilePlan.composables.CustomPlanViewExplainerVideoScreen

object CustomPlanViewExplainerVideoScreenDestination : DirectionDestination {

    override val baseRoute: String = "custom_plan_view_explainer_video_screen"

    /**
     * With no arguments, the full route is just the base route, so navigating to it needs no
     * placeholders.
     */
    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CustomPlanViewExplainerVideoScreen(
            navigator = destinationsNavigator,
        )
    }
}
