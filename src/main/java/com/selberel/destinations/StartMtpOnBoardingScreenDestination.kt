/*
 * Registers StartMtpOnBoardingScreen as a destination with no arguments. Its content gives the
 * screen the scope's navigator.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.onboarding.aus.StartMtpOnBoardingScreen

object StartMtpOnBoardingScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "start_mtp_on_boarding_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // destinationsNavigator comes from the DestinationScope receiver and lets the screen
        // navigate onward from its own callbacks.
        StartMtpOnBoardingScreen(
            navigator = destinationsNavigator
        )
    }
}
