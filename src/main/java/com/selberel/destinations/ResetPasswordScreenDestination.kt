/*
 * Maps the "reset_password_screen" route to ResetPasswordScreen and hands that screen the scope's
 * navigator so it can move on to other destinations.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.auth.resetpassword.ResetPasswordScreen

object ResetPasswordScreenDestination : DirectionDestination {

    /**
     * Takes no arguments, and the object serves as its own Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "reset_password_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        ResetPasswordScreen(destinationsNavigator)
    }
}
