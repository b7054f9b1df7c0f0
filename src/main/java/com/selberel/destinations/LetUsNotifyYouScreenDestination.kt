/*
 * Routes to the notify-me screen with the user's first name as its one required path argument.
 * invoke(firstName) encodes the name through DestinationsStringNavType under the argument name
 * "firstName", and arguments declares the matching {firstName} segment so the graph decodes it
 * with the same type. argsFrom restores NavArgs from a Bundle or a SavedStateHandle for Content,
 * which passes the name and the navigator to LetUsNotifyYouScreen.
 */
package com.selberel.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.selberel.ui.welcome.smilemaker.letusnotifyyou.LetUsNotifyYouScreen

object LetUsNotifyYouScreenDestination : TypedDestination<LetUsNotifyYouScreenDestination.NavArgs> {

    /**
     * The argument travels in the route, serialized by its nav type.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.firstName)

    operator fun invoke(firstName: String): Direction =
        Direction(route = "$baseRoute/${DestinationsStringNavType.serializeValue("firstName", firstName)}")

    override val baseRoute = "let_us_notify_you_screen"

    /**
     * "firstName" appears in this pattern, in navArgument and in both argsFrom keys; they must
     * stay equal for the value to be found.
     */
    override val route = "$baseRoute/{firstName}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("firstName") { type = DestinationsStringNavType })

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        LetUsNotifyYouScreen(navigator = destinationsNavigator, firstName = navArgs.firstName)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        firstName = DestinationsStringNavType.safeGet(bundle, "firstName") ?: missing()
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        firstName = DestinationsStringNavType.get(savedStateHandle, "firstName") ?: missing()
    )

    /**
     * Nothing-typed, so a null from either argsFrom read throws here rather than yielding NavArgs
     * without a name.
     */
    private fun missing(): Nothing = throw RuntimeException("'firstName' argument is mandatory, but was not present!")

    data class NavArgs(val firstName: String)
}
