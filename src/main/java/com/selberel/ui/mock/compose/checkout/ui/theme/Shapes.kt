/*
 * Material shape set for the checkout theme: small and medium shapes round their corners by
 * spacing_4.
 */
package com.selberel.ui.mock.compose.checkout.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes

import com.selberel.theme.foundation.SdcSpacing

val shapes = Shapes(
    small = RoundedCornerShape(SdcSpacing.spacing_4),
    medium = RoundedCornerShape(SdcSpacing.spacing_4),
    large = RoundedCornerShape(SdcSpacing.spacing_0)
)
