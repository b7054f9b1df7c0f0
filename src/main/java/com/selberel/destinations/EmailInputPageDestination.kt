/*
 * Exposes the email input page as an argument-free destination with a fixed route, and renders the
 * page with the scope's navigator.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.auth.emailinput.composables.EmailInputPage

object EmailInputPageDestination : DirectionDestination {

    override val baseRoute: String = "email_input_page"

    override val route: String = baseRoute

    /**
     * Returns this object, so the destination also serves as its own Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        EmailInputPage(
            navigator = destinationsNavigator,
        )
    }
}
