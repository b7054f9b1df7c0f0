/*
 * Exposes the text field preview as a destination with no arguments. It can then be opened at its
 * fixed route like any other screen.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.theme.composables.SmileTextFieldPreview

object SmileTextFieldPreviewDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "smile_text_field_preview"

    /**
     * This equals the base route because there are no arguments to add to it.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        SmileTextFieldPreview()
    }
}
