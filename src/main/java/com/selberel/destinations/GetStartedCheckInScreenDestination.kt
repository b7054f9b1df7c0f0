/*
 * Exposes the check-in get-started screen as an argument-free navigation destination with a fixed
 * route, passing the scope's navigator so the screen drives its own next steps.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.checkin.getstarted.GetStartedCheckInScreen

public object GetStartedCheckInScreenDestination : DirectionDestination {
    public override val baseRoute: String = "get_started_check_in_screen"

    public override val route: String = baseRoute

    @Composable
    public override fun DestinationScope<Unit>.Content() {
        GetStartedCheckInScreen(
            destinationsNavigator
            )
    }

    /**
     * Invoking the object returns itself, since with no arguments the route needs no building.
     */
    operator fun invoke(): Direction = this
}
