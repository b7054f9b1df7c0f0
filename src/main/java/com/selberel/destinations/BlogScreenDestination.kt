/*
 * Builds and reads the navigation route of the blog screen, whose single required argument is a
 * BlogInfo carried in the path. invoke serializes the value with blogInfoNavType into a Direction,
 * and arguments tells the graph to parse the {uiState} segment with the same nav type. argsFrom
 * rebuilds NavArgs from a Bundle or a SavedStateHandle, and Content hands the result to BlogScreen
 * with the navigator.
 */
package com.selberel.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.navtype.blogInfoNavType
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.BlogInfo
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.BlogScreen

object BlogScreenDestination : TypedDestination<BlogScreenDestination.NavArgs> {

    /**
     * The argument travels in the route, serialized by its nav type.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.uiState)

    operator fun invoke(uiState: BlogInfo): Direction =
        Direction(route = "$baseRoute/${blogInfoNavType.serializeValue(uiState)}")

    override val baseRoute = "blog_screen"

    /**
     * The placeholder, the navArgument name and both argsFrom keys all read "uiState"; renaming
     * any one alone leaves the value unfound and argsFrom throws.
     */
    override val route = "$baseRoute/{uiState}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("uiState") { type = blogInfoNavType })

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        BlogScreen(navigator = destinationsNavigator, uiState = navArgs.uiState)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        uiState = blogInfoNavType.safeGet(bundle, "uiState") ?: missing()
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        uiState = blogInfoNavType.get(savedStateHandle, "uiState") ?: missing()
    )

    /**
     * Returns Nothing so it can follow ?: in both argsFrom overloads; either source yielding null
     * ends here.
     */
    private fun missing(): Nothing = throw RuntimeException("'uiState' argument is mandatory, but was not present!")

    data class NavArgs(val uiState: BlogInfo)
}
