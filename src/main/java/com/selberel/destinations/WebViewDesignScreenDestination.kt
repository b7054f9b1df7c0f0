/*
 * Routes to the custom smile plan's web view with one required URL in the path. invoke(url)
 * encodes the URL through DestinationsStringNavType under the name "url", and arguments declares
 * the {url} segment so the graph decodes it with the same type. argsFrom restores NavArgs from a
 * Bundle or a SavedStateHandle, and Content shows WebViewDesignScreen for that URL.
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
import com.selberel.ui.welcome.smilemaker.customSmilePlan.main.WebViewDesignScreen

object WebViewDesignScreenDestination : TypedDestination<WebViewDesignScreenDestination.NavArgs> {

    /**
     * The argument travels in the route, serialized by its nav type.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.url)

    operator fun invoke(url: String): Direction =
        Direction(route = "$baseRoute/${DestinationsStringNavType.serializeValue("url", url)}")

    override val baseRoute = "web_view_design_screen"

    /**
     * The {url} placeholder, the navArgument name and both argsFrom keys must match for the
     * argument to be found.
     */
    override val route = "$baseRoute/{url}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("url") { type = DestinationsStringNavType })

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // The screen receives only the URL, with no navigator.
        WebViewDesignScreen(url = navArgs.url)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        url = DestinationsStringNavType.safeGet(bundle, "url") ?: missing()
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        url = DestinationsStringNavType.get(savedStateHandle, "url") ?: missing()
    )

    /**
     * Typed Nothing so it closes the ?: in both argsFrom overloads; a null read throws here.
     */
    private fun missing(): Nothing = throw RuntimeException("'url' argument is mandatory, but was not present!")

    data class NavArgs(val url: String)
}
