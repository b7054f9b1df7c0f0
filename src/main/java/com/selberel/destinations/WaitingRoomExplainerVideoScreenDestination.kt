/*
 * Declares an argument-free destination for the waiting-room explainer video screen. It hands the
 * scope's navigator to that screen so the screen can start further navigation itself.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.smilemaker.waitingroom.composables.WaitingRoomExplainerVideoScreen

object WaitingRoomExplainerVideoScreenDestination : DirectionDestination {
    override val baseRoute = "waiting_room_explainer_video_screen"

    override val route = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The destinationsNavigator comes from the DestinationScope receiver of Content.
        WaitingRoomExplainerVideoScreen(destinationsNavigator)
    }
}
