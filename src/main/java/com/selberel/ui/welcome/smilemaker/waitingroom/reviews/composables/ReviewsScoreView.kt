/*
 * Shows a rating summary row: the five-star indicators for the score, then a review-count text
 * from the reviews_num resource with the count as its format argument.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selberel.R
import com.selberel.theme.foundation.SdcTextStyle

@Composable
fun ReviewsScoreView(value: Double, reviews: Int) {
    // Centers the count text vertically against the 21dp star icons.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        ReviewScoreIndicators(value = value)
        Text(
            text = stringResource(id = R.string.reviews_num, reviews),
            modifier = Modifier.padding(start = 13.dp),
            style = SdcTextStyle.default,
        )
    }
}

@Composable
fun Preview_ReviewsScoreView() {
    // With 3.5, indexes 0 to 2 are full, index 3 has a fraction of 0.5 and is half, and index 4 is
    // empty, next to a seven-digit count.
    ReviewsScoreView(value = 3.5, reviews = 2345234)
}
