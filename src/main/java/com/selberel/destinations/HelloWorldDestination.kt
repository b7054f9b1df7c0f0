/*
 * Defines a navigation destination with no arguments that shows HelloWorld; the object is its own
 * route and the Direction used when navigating.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.theme.HelloWorld

object HelloWorldDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "hello_world"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        HelloWorld()
    }
}
