/*
 * Declares the argument-free waiting room destination and renders its screen with the scope's
 * navigator. It also makes the screen reachable from outside the app through a deep link.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.smilemaker.waitingroom.main.WaitingRoomScreen

object WaitingRoomScreenDestination : DirectionDestination {
    override val baseRoute = "waiting_room_screen"

    override val route = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        WaitingRoomScreen(destinationsNavigator)
    }

    /**
     * The getter builds a new list on each read. A URI matching this pattern opens the waiting
     * room directly, with no arguments.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(
            navDeepLink {
                uriPattern = "exampleapp://app.example/waitingroom_dashboard"
            }
        )
}
