/*
 * Defines the shared corner shapes, sized from the spacing tokens so corner radii follow the same
 * scale as padding; round is a full circle or pill.
 */
package com.selberel.theme.foundation

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object SdcBorderRadius {
    val small: Shape = RoundedCornerShape(Sdc.spacing.spacing_4)
    val medium: Shape = RoundedCornerShape(Sdc.spacing.spacing_8)
    val large: Shape = RoundedCornerShape(Sdc.spacing.spacing_16)
    val round: Shape = CircleShape
}
