/*
 * Defines a destination without arguments that shows IkReviewingForTreatmentCardPreview; callers
 * reach it through invoke, which returns the object itself.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.theme.composables.IkReviewingForTreatmentCardPreview

object IkReviewingForTreatmentCardPreviewDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    override val baseRoute = "ik_reviewing_for_treatment_card_preview"

    override val route = baseRoute

    /**
     * The Unit type argument of DestinationScope means this screen receives no navigation
     * arguments.
     */
    @Composable
    override fun DestinationScope<Unit>.Content() {
        IkReviewingForTreatmentCardPreview()
    }
}
