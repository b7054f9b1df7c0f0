/*
 * Exposes the email sent view as an argument-free navigation destination whose content pulls its
 * callback and UI state from dependencies supplied when navigating, rather than from route
 * arguments.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.auth.emailsent.EmailSentUiState
import com.selberel.ui.welcome.auth.emailsent.EmailSentView

public object EmailSentViewDestination : DirectionDestination {
    public override val baseRoute: String = "email_sent_view"

    public override val route: String = baseRoute

    @Composable
    public override fun DestinationScope<Unit>.Content() {
        // require looks each value up by its class, so navigation must supply a zero-argument
        // function and an EmailSentUiState.
        val dependenciesContainer = buildDependencies()
        EmailSentView(
            dependenciesContainer.require<() -> Unit>(),
            dependenciesContainer.require<EmailSentUiState>()
            )
    }

    operator fun invoke(): Direction = this
}
