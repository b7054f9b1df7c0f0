/*
 * Defines an argument-free navigation destination whose content draws LearnMoreMtpScreen and hands
 * it the scope's navigator for further moves.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.learnmore.aus.LearnMoreMtpScreen

object LearnMoreMtpScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "learn_more_mtp_screen"

    /**
     * With no arguments to append, the full route is just the base route string.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        LearnMoreMtpScreen(navigator = destinationsNavigator)
    }
}
