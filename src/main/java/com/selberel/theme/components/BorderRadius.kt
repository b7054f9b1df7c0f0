/*
 * Renders a design preview sheet of corner shapes. The preview function passes each label, hint
 * and Shape to BoxShape, which draws a purple square clipped to that shape, with the hint inside
 * and the label below. AppPreview receives a white color and all of these entries as its content
 * block.
 */
package com.selberel.theme.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle

@Preview(showBackground = true)
@Composable
fun BorderRadiusPreview() {
    AppPreview(SdcColors.white) {
        BoxShape("full rounded", "CircleShape", CircleShape)
        // A percent corner size is a fraction of the shape's smaller side, so the radius scales
        // with the box: 15 gives a radius of 0.15 times the side, and 50 would give a circle.
        BoxShape("half rounded", "15%", RoundedCornerShape(percent = 15))
        BoxShape("half rounded", "40%", RoundedCornerShape(percent = 40))
        BoxShape("quarter rounded", "10%", RoundedCornerShape(percent = 10))
        BoxShape("quarter rounded", "15%", RoundedCornerShape(percent = 15))
        BoxShape("very rounded", "25%", RoundedCornerShape(percent = 25))
        BoxShape("rounded", "20%", RoundedCornerShape(percent = 20))
        BoxShape("rounded small", "8%", RoundedCornerShape(percent = 8))
        BoxShape("rounded small", "8%", RoundedCornerShape(percent = 8))
        BoxShape("not so rounded", "5%", RoundedCornerShape(percent = 5))
        BoxShape("slightly rounded", "5%", RoundedCornerShape(percent = 5))
        BoxShape("slightly rounded", "3%", RoundedCornerShape(percent = 3))
        // Only the top corners get a radius; the unset bottom corners default to zero.
        BoxShape("top rounded", "20%", RoundedCornerShape(topStartPercent = 20, topEndPercent = 20))
        // The single-size constructor applies SdcSpacing.spacing_10 as a fixed radius to all four
        // corners, regardless of box size.
        BoxShape("top rounded", "10 dp", RoundedCornerShape(SdcSpacing.spacing_10))
        BoxShape("bottom rounded", "20%", RoundedCornerShape(bottomStartPercent = 20, bottomEndPercent = 20))
        BoxShape("bottom rounded", "10 dp", RoundedCornerShape(SdcSpacing.spacing_10))
        // A zero radius leaves square corners, the baseline for the other samples.
        BoxShape("no rounded", "0 dp", RoundedCornerShape(SdcSpacing.spacing_0))
    }
}

/**
 * Draws one sample: a fixed-size square showing the hint, a spacer, then the label, centered
 * horizontally in a padded column.
 */
@Composable
internal fun BoxShape(label: String, hint: String, shape: Shape) {
    Column(
        modifier = Modifier.padding(SdcSpacing.spacing_20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier =
                Modifier
                    .size(SdcSpacing.spacing_80)
                    .clip(shape)
                    .background(SdcColors.purple),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = hint,
                style = SdcTextStyle.title4.copy(color = SdcColors.white),
            )
        }
        Spacer(Modifier.height(SdcSpacing.spacing_10))
        Text(
            text = label,
            style = SdcTextStyle.default,
        )
    }
}
