/*
 * Binds one argument-free route to the aligners worn before screen, handing the screen the
 * navigator from the destination scope.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.checkin.alignerwornbefore.AlignersWornBeforeScreen

object AlignersWornBeforeScreenDestination : DirectionDestination {
    override val baseRoute: String = "aligners_worn_before_screen"
    override val route: String = baseRoute

    /**
     * Invoking the object yields the object itself as the Direction to navigate to.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AlignersWornBeforeScreen(destinationsNavigator)
    }
}
