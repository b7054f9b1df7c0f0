/*
 * Renders a preview sheet that shows every SdcTextStyle with the same sample sentence, so the
 * styles can be compared side by side. Titles fill the left column, and body, eyebrow and weight
 * variants fill the right.
 */
package com.selberel.theme.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle

@Composable
fun TextsPreview() {
    // One shared string keeps the style as the only thing that differs between lines.
    val text = "A really nice claim"
    AppPreview(
        backgroundColor = SdcColors.white
    ) {
        // Top alignment makes both columns start on the same line even though the right column has
        // more entries.
        Row(
            Modifier.padding(SdcSpacing.spacing_20),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_40)
        ) {
            // Lists title1 through title6 in order, each 10 spacing units apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = text, style = SdcTextStyle.title1)
                Text(text = text, style = SdcTextStyle.title2)
                Text(text = text, style = SdcTextStyle.title3)
                Text(text = text, style = SdcTextStyle.title4)
                Text(text = text, style = SdcTextStyle.title5)
                Text(text = text, style = SdcTextStyle.title6)
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                horizontalAlignment = Alignment.Start
            ) {
                // The uppercasing is applied to the string here, so it does not come from the
                // eyebrow style.
                Text(text = text.uppercase(), style = SdcTextStyle.eyebrow)
                Text(text = text, style = SdcTextStyle.default)
                Text(text = text, style = SdcTextStyle.small)
                Text(text = text, style = SdcTextStyle.extraSmall)
                // semiBold and black resolve only inside the SdcTextStyle scope opened by with,
                // and apply to the base style named before them.
                Text(text = text, style = with(SdcTextStyle) { default.semiBold })
                Text(text = text, style = with(SdcTextStyle) { small.semiBold })
                Text(text = text, style = with(SdcTextStyle) { extraSmall.semiBold })
                // Repeats the three base sizes with black.
                Text(text = text, style = with(SdcTextStyle) { default.black })
                Text(text = text, style = with(SdcTextStyle) { small.black })
                Text(text = text, style = with(SdcTextStyle) { extraSmall.black })
            }
        }

    }
}
