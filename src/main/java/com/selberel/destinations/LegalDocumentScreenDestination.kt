/*
 * Routes to the legal document screen, whose one required argument is a whole LegalScreenUiState
 * written into the path by legalScreenUiStateNavType. invoke serializes the state into a
 * Direction, and arguments has the graph parse the {legalScreenUiState} segment with the same nav
 * type. argsFrom restores NavArgs from a Bundle or a SavedStateHandle before Content renders
 * LegalDocumentScreen with the navigator. Encoding and decoding both go through this one nav type.
 */
package com.selberel.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.navtype.legalScreenUiStateNavType
import com.selberel.ui.profile.legal.LegalDocumentScreen
import com.selberel.ui.profile.legal.LegalScreenUiState

object LegalDocumentScreenDestination : TypedDestination<LegalDocumentScreenDestination.NavArgs> {

    /**
     * The argument travels in the route, serialized by its nav type.
     */
    override fun invoke(navArgs: NavArgs): Direction = invoke(navArgs.legalScreenUiState)

    operator fun invoke(legalScreenUiState: LegalScreenUiState): Direction =
        Direction(route = "$baseRoute/${legalScreenUiStateNavType.serializeValue(legalScreenUiState)}")

    override val baseRoute = "legal_document_screen"

    /**
     * The segment name is repeated as a plain string in arguments and in both argsFrom reads; all
     * four must change together.
     */
    override val route = "$baseRoute/{legalScreenUiState}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("legalScreenUiState") { type = legalScreenUiStateNavType })

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        LegalDocumentScreen(navigator = destinationsNavigator, legalScreenUiState = navArgs.legalScreenUiState)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs = NavArgs(
        legalScreenUiState = legalScreenUiStateNavType.safeGet(bundle, "legalScreenUiState") ?: missing()
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        legalScreenUiState = legalScreenUiStateNavType.get(savedStateHandle, "legalScreenUiState") ?: missing()
    )

    /**
     * Typed Nothing so it can end the ?: chains in argsFrom; a null read from either source throws
     * here instead of building NavArgs.
     */
    private fun missing(): Nothing = throw RuntimeException("'legalScreenUiState' argument is mandatory, but was not present!")

    data class NavArgs(val legalScreenUiState: LegalScreenUiState)
}
