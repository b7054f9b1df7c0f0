/*
 * Defines a destination without arguments that shows the IKAlignersInProductionCardPreview card on
 * its own screen.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.ui.home.composables.IKAlignersInProductionCardPreview

object IKAlignersInProductionCardPreviewDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "i_k_aligners_in_production_card_preview"

    /**
     * The route is the bare baseRoute because there are no argument placeholders to append.
     */
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        IKAlignersInProductionCardPreview()
    }
}
