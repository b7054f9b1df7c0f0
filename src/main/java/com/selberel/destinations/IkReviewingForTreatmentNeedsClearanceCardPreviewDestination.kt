/*
 * Defines a destination without arguments that shows the
 * IkReviewingForTreatmentNeedsClearanceCardPreview card as a full screen.
 */
package com.selberel.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.selberel.theme.composables.IkReviewingForTreatmentNeedsClearanceCardPreview

object IkReviewingForTreatmentNeedsClearanceCardPreviewDestination : DirectionDestination {

    /**
     * Writing the object name with parentheses yields this same object as a Direction, so no route
     * string has to be built.
     */
    operator fun invoke(): Direction = this

    override val baseRoute = "ik_reviewing_for_treatment_needs_clearance_card_preview"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        IkReviewingForTreatmentNeedsClearanceCardPreview()
    }
}
