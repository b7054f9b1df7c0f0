/*
 * Draws a five-star rating row from a fractional score. ReviewScoreIndicators lays out five
 * ReviewScoreIcon calls with indexes 0 to 4, and each icon compares its own index against the same
 * value to pick a filled, half or empty star drawable.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selberel.R

@Composable
fun ReviewScoreIcon(currentIndex: Int, value: Double) {
    // toInt truncates, so 3.8 gives 3 and leaves a fraction of 0.8 for the checks below.
    val ratingMin = value.toInt()
    val ratingMinPercent = value - ratingMin

    // Full star below the whole part, partial star at it depending on the fraction, empty above
    val drawable = when {
        currentIndex < ratingMin -> R.drawable.sdc_star_fill
        // A fraction above .75 rounds up to a full star, so 3.8 fills index 3, while exactly .75
        // falls through to the half star.
        currentIndex == ratingMin && ratingMinPercent > .75 -> R.drawable.sdc_star_fill
        // A fraction of .25 or less leaves this index empty, so 3.2 shows only three full stars.
        currentIndex == ratingMin && ratingMinPercent > .25 -> R.drawable.sdc_star_half
        else -> R.drawable.sdc_star_empty
    }

    Image(
        painter = painterResource(id = drawable),
        contentDescription = null,
        modifier = Modifier.size(21.dp),
    )
}

@Composable
fun ReviewScoreIndicators(value: Double, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        ReviewScoreIcon(currentIndex = 0, value = value)
        ReviewScoreIcon(currentIndex = 1, value = value)
        ReviewScoreIcon(currentIndex = 2, value = value)
        ReviewScoreIcon(currentIndex = 3, value = value)
        ReviewScoreIcon(currentIndex = 4, value = value)
    }
}

@Composable
fun Preview_ReviewScoreIndicators() {
    ReviewScoreIndicators(value = 3.5)
}
