/*
 * Registers the older sign-in screen as a destination with no arguments. Its content renders that
 * screen with the scope's navigator for onward navigation.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.auth.signIn.SignInScreenForOld

object SignInScreenForOldDestination : DirectionDestination {

    /**
     * Returning the object itself lets callers pass SignInScreenForOldDestination() straight to a
     * navigator as a Direction.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "sign_in_screen_for_old"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SignInScreenForOld(
            navigator = destinationsNavigator
        )
    }
}
