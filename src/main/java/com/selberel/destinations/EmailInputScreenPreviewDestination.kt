/*
 * Makes the email input preview composable reachable through navigation as an argument-free
 * destination, so one fixed route identifies it and the object itself serves as the Direction.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.welcome.auth.emailinput.composables.EmailInputScreenPreview

public object EmailInputScreenPreviewDestination : DirectionDestination {
    public override val baseRoute: String = "email_input_screen_preview"

    /**
     * With no arguments to append, the full route is just the base route.
     */
    public override val route: String = baseRoute

    @Composable
    public override fun DestinationScope<Unit>.Content() {
        EmailInputScreenPreview()
    }

    operator fun invoke(): Direction = this
}
