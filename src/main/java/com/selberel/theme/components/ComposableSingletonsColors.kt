/*
 * Builds one stored composable lambda that draws a swatch sheet of the SdcColors palette. A Column
 * padded by spacing_20 stacks pairs of a Title and a Row of ColorCircle swatches, each row spaced
 * by spacing_10 and top-aligned. The first sections show the base and UI colors, the next show
 * light, normal and dark success and warning shades, and the last three show alpha steps of black,
 * red and green. Sections render in code order, so each heading must sit directly before its row.
 */
package com.selberel.theme.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing

object ComposableSingletonsColors {
    /**
     * The lambda is built once when the object initializes and reused on every call; it reads only
     * the SdcColors and SdcSpacing objects.
     */
    internal val `lambda-1`: @Composable() () -> Unit = @Composable {
        Column(
            modifier = Modifier.padding(SdcSpacing.spacing_20),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Title("Main Colors")
            // spacedBy puts spacing_10 only between neighboring circles, not at the ends, so these
            // seven circles get six gaps.
            Row(
                horizontalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                verticalAlignment = Alignment.Top,
            ) {
                ColorCircle(SdcColors.purple)
                ColorCircle(SdcColors.white)
                ColorCircle(SdcColors.grayLightest)
                ColorCircle(SdcColors.grayLighter)
                ColorCircle(SdcColors.grayLight)
                ColorCircle(SdcColors.gray)
                ColorCircle(SdcColors.black)
            }
            Title("UI Colors")
            Row(
                horizontalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                verticalAlignment = Alignment.Top,
            ) {
                ColorCircle(SdcColors.green)
                ColorCircle(SdcColors.red)
                ColorCircle(SdcColors.yellow)
            }
            Title("Success")
            Row(
                horizontalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                verticalAlignment = Alignment.Top,
            ) {
                ColorCircle(SdcColors.successLight)
                ColorCircle(SdcColors.success)
                ColorCircle(SdcColors.successDark)
            }
            Title("Warning")
            Row(
                horizontalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                verticalAlignment = Alignment.Top,
            ) {
                ColorCircle(SdcColors.warningLight)
                ColorCircle(SdcColors.warning)
                ColorCircle(SdcColors.warningDark)
            }
            Title("Black Alpha")
            Row(
                horizontalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                verticalAlignment = Alignment.Top,
            ) {
                // The with block makes SdcColors the implicit receiver, so the alpha properties
                // can resolve if SdcColors declares them as member extensions on a color.
                ColorCircle(with(SdcColors) { black.alpha4 })
                ColorCircle(with(SdcColors) { black.alpha12 })
                ColorCircle(with(SdcColors) { black.alpha30 })
                ColorCircle(with(SdcColors) { black.alpha60 })
            }
            Title("Red Alpha")
            Row(
                horizontalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                verticalAlignment = Alignment.Top,
            ) {
                // Red and green repeat black's four alpha steps in the same rising order, so the
                // rows line up column by column.
                ColorCircle(with(SdcColors) { red.alpha4 })
                ColorCircle(with(SdcColors) { red.alpha12 })
                ColorCircle(with(SdcColors) { red.alpha30 })
                ColorCircle(with(SdcColors) { red.alpha60 })
            }
            Title("Green Alpha")
            Row(
                horizontalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                verticalAlignment = Alignment.Top,
            ) {
                ColorCircle(with(SdcColors) { green.alpha4 })
                ColorCircle(with(SdcColors) { green.alpha12 })
                ColorCircle(with(SdcColors) { green.alpha30 })
                ColorCircle(with(SdcColors) { green.alpha60 })
            }
        }
    }
}
