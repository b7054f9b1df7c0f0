/*
 * Material Shapes for the theme: small and medium components share one corner radius,
 * SdcSpacing.spacing_4, and large components use spacing_0.
 */
package com.selberel.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

import com.selberel.theme.foundation.SdcSpacing

val shapes = Shapes(
    small = RoundedCornerShape(SdcSpacing.spacing_4),
    medium = RoundedCornerShape(SdcSpacing.spacing_4),
    large = RoundedCornerShape(SdcSpacing.spacing_0)
)
