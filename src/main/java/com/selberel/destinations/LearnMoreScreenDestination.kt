/*
 * Defines an argument-free navigation destination that shows LearnMoreScreen and passes along the
 * scope's navigator.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.learnmore.old.LearnMoreScreen

object LearnMoreScreenDestination : DirectionDestination {

    /**
     * Calling the object returns the object itself as a Direction, so callers can navigate with
     * LearnMoreScreenDestination().
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "learn_more_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LearnMoreScreen(navigator = destinationsNavigator)
    }
}
