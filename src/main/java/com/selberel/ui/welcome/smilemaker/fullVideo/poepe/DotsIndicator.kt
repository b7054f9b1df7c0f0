/*
 * Draws pager dots as a spaced row of equal circles, one per page, and colours only the selected
 * one.
 */
package com.selberel.ui.welcome.smilemaker.fullVideo.poepe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A row of totalDots round dots for a pager, the one at selectedIndex in selectedColor and the
 * others in unselectedColor.
 */
@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color,
    unselectedColor: Color,
    modifier: Modifier = Modifier
) {
    // Dots are 8 dp with 8 dp gaps, so n dots span 16n − 8 dp; for example, 3 dots take 40 dp.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A totalDots of zero or less draws nothing. A selectedIndex outside 0 until totalDots
        // leaves every dot unselected. For example, 3 dots with index 1 draw unselected, selected,
        // unselected.
        repeat(totalDots) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (index == selectedIndex) selectedColor else unselectedColor)
            )
        }
    }
}
