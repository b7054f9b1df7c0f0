/*
 * Builds and reads the route of the older email-sent screen, which needs one email string in its
 * path. invoke(email) encodes the string with DestinationsStringNavType, passing the name "email"
 * as well, and arguments lets the graph decode the {email} segment with that nav type. argsFrom
 * restores NavArgs from a Bundle or a SavedStateHandle for Content to pass to EmailSentOldScreen.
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
import com.selberel.ui.welcome.auth.emailsent.EmailSentOldScreen

object EmailSentOldScreenDestination : TypedDestination<EmailSentOldScreenDestination.NavArgs> {

    /**
     * The argument travels in the route, serialized by its nav type.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.email)

    operator fun invoke(email: String): Direction =
        Direction(route = "$baseRoute/${DestinationsStringNavType.serializeValue("email", email)}")

    override val baseRoute = "email_sent_old_screen"

    /**
     * The segment name stays "email" in the route, in navArgument and in both argsFrom reads,
     * while the base route is kept distinct from EmailSentScreenDestination's so the two patterns
     * never match the same path.
     */
    override val route = "$baseRoute/{email}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("email") { type = DestinationsStringNavType })

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        EmailSentOldScreen(navigator = destinationsNavigator, email = navArgs.email)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        email = DestinationsStringNavType.safeGet(bundle, "email") ?: missing()
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        email = DestinationsStringNavType.get(savedStateHandle, "email") ?: missing()
    )

    /**
     * Thrown from either argsFrom when the email read gives null, so NavArgs never holds an absent
     * email.
     */
    private fun missing(): Nothing = throw RuntimeException("'email' argument is mandatory, but was not present!")

    data class NavArgs(val email: String)
}
