/*
 * Defines an argument-free navigation destination that shows OnBoardingScreen with the scope's
 * navigator.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.onboarding.old.OnBoardingScreen

object OnBoardingScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "on_boarding_screen"

    /**
     * The route and base route are the same string, since this destination takes no navigation
     * arguments.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        OnBoardingScreen(navigator = destinationsNavigator)
    }
}
