/*
 * Binds one argument-free route to the aligners ordered card preview, which is drawn with no
 * navigator passed in.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.theme.composables.AlignersOrderedCardPreview

object AlignersOrderedCardPreviewDestination : DirectionDestination {
    override val baseRoute: String = "aligners_ordered_card_preview"
    /**
     * With no arguments to append, the full route is just the base route string.
     */
    override val route: String = baseRoute

    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        AlignersOrderedCardPreview()
    }
}
