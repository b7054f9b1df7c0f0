/*
 * Registers the sign-in screen as a navigation destination with no arguments. Its content passes
 * the scope's navigator so the screen can move on to other destinations.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.auth.signIn.SignInScreen

object SignInScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "sign_in_screen"

    /**
     * There are no arguments to append, so the full route is just the base route.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SignInScreen(
            navigator = destinationsNavigator
        )
    }
}
