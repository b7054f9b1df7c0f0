/*
 * Shows a grayscale palette preview. ColorsPreview places a heading and three circular swatches
 * inside AppPreview on a white background. Title styles a section heading with spacing above and
 * below it. ColorCircle draws one fixed-size filled circle.
 */
package com.selberel.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.selberel.theme.foundation.SdcBorderRadius
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle

@Composable
fun ColorsPreview() {
    AppPreview(backgroundColor = SdcColors.white) {
        Title(text = "GRAYSCALE")
        ColorCircle(color = SdcColors.black)
        ColorCircle(color = SdcColors.white)
        // Because the preview background is also white, the white swatch above is only visible
        // through the outline that ColorCircle draws.
        ColorCircle(color = SdcColors.backgroundColor)
    }
}

@Composable
internal fun Title(
    text: String
) {
    Text(
        text = text,
        style = SdcTextStyle.title6,
        modifier = Modifier.padding(top = SdcSpacing.spacing_20, bottom = SdcSpacing.spacing_8)
    )
}

@Composable
internal fun ColorCircle(
    color: Color
) {
    // Clip and border use the same round shape, so the fill and outline line up. The outline is
    // derived from black through alpha4, so light swatches stay distinguishable from a matching
    // background.
    Box(
        modifier = Modifier
            .size(SdcSpacing.spacing_40)
            .clip(SdcBorderRadius.round)
            .background(color)
            .border(
                width = SdcSpacing.spacing_0_5,
                color = with(SdcColors) { black.alpha4 },
                shape = SdcBorderRadius.round
            )
    )
}
