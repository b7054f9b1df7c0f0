/*
 * Exposes the custom smile plan screen as a navigation destination that takes no arguments and
 * renders the screen with the scope's navigator.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.smilemaker.customSmilePlan.main.CustomSmilePlanScreen

object CustomSmilePlanScreenDestination : DirectionDestination {

    override val baseRoute: String = "custom_smile_plan_screen"

    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    /**
     * Composed inside the destination scope, which supplies the navigator passed to the screen.
     */
    @Composable
    override fun DestinationScope<Unit>.Content() {
        CustomSmilePlanScreen(
            navigator = destinationsNavigator,
        )
    }
}
