/*
 * Binds the "reset_password_screen_for_old" route, which is separate from reset_password_screen,
 * to ResetPasswordScreenForOld and takes no arguments.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.auth.resetpassword.ResetPasswordScreenForOld

object ResetPasswordScreenForOldDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "reset_password_screen_for_old"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The screen gets destinationsNavigator from the DestinationScope, so it navigates through
        // the scope that opened this destination.
        ResetPasswordScreenForOld(destinationsNavigator)
    }
}
