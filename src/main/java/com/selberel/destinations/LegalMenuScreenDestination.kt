/*
 * Defines an argument-free navigation destination for LegalMenuScreen, which needs the navigator
 * and a back callback taken from the destination's dependency container.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.profile.legal.LegalMenuScreen

object LegalMenuScreenDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "legal_menu_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The back callback is supplied through the destination dependencies
        val dependencyContainer = buildDependencies()
        LegalMenuScreen(
            navigator = destinationsNavigator,
            onBack = dependencyContainer.require()
        )
    }
}
