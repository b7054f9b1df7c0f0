/*
 * Binds one argument-free route to the aligner details screen, handing the screen the navigator
 * from the destination scope.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.checkin.details.AlignerDetailsScreen

object AlignerDetailsScreenDestination : DirectionDestination {
    override val baseRoute: String = "aligner_details_screen"
    override val route: String = baseRoute


    /**
     * Returns the object itself, so callers navigate with AlignerDetailsScreenDestination() and
     * supply no arguments.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AlignerDetailsScreen(destinationsNavigator)
    }
}
