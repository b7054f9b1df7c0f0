/*
 * Exposes the contact information screen as a navigation destination without arguments, and
 * renders it with the scope's navigator.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.smilemaker.contactInformation.ContactInformationScreen

object ContactInformationScreenDestination : DirectionDestination {

    override val baseRoute: String = "contact_information_screen"

    override val route: String = baseRoute

    /**
     * Calling the object returns the object itself as the Direction, because the route has no
     * arguments to fill in.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ContactInformationScreen(
            navigator = destinationsNavigator,
        )
    }
}
