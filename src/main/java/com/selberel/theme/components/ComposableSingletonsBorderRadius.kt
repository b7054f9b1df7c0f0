/*
 * Holds one stored composable lambda that lays out a row of border-radius samples, padded by
 * spacing_20 and aligned to the top start, with each BoxShape given a name, a caption and the
 * matching SdcBorderRadius shape.
 */
package com.selberel.theme.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selberel.theme.foundation.SdcBorderRadius
import com.selberel.theme.foundation.SdcSpacing

object ComposableSingletonsBorderRadius {
    internal val `lambda-1`: @Composable() () -> Unit = @Composable {
        Row(
            modifier = Modifier.padding(SdcSpacing.spacing_20),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            BoxShape("Small", "4dp", SdcBorderRadius.small)
            BoxShape("Medium", "8dp", SdcBorderRadius.medium)
            BoxShape("Large", "16dp", SdcBorderRadius.large)
            // Round gets an empty caption where the others get a size label; the captions are
            // plain text not read from the shapes, so they must be kept in step by hand.
            BoxShape("Round", "", SdcBorderRadius.round)
        }
    }
}
