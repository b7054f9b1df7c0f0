/*
 * Defines a destination without arguments that shows IkReviewingForTreatmentNotApproveCardPreview,
 * reachable by navigating to the object's Direction.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.theme.composables.IkReviewingForTreatmentNotApproveCardPreview

object IkReviewingForTreatmentNotApproveCardPreviewDestination : DirectionDestination {

    operator fun invoke(): Direction = this

    /**
     * Navigation matches on this string, so it should differ from every other destination's route.
     */
    override val baseRoute = "ik_reviewing_for_treatment_not_approve_card_preview"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        IkReviewingForTreatmentNotApproveCardPreview()
    }
}
