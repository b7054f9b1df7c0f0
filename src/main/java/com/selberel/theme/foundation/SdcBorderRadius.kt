/*
 * Defines the shared corner shapes, sized from the spacing tokens so corner radii follow the same
 * scale as padding; Round is a full circle or pill.
 */
package com.selberel.theme.foundation

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

object SdcBorderRadius {
    val Small: Shape = RoundedCornerShape(Sdc.spacing.Spacing_4)
    val Medium: Shape = RoundedCornerShape(Sdc.spacing.Spacing_8)
    val Large: Shape = RoundedCornerShape(Sdc.spacing.Spacing_16)
    val Round: Shape = CircleShape
}
