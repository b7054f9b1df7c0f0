/*
 * Renders a user's initials in the theme's onPrimary colour, centred inside a circle filled with
 * the primary colour and sized from the shared spacing scale.
 */
package com.selberel.ui.profile.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.foundation.SdcSpacing

/**
 * Only the first two characters of initials are shown, so a longer string is cut (for example,
 * "ABC" shows "AB"), and an empty string leaves the circle blank.
 */
@Composable
fun ImageInitials(
    initials: String,
    modifier: Modifier = Modifier,
) {
    // The clip comes before the background so the primary fill is painted as a circle rather than
    // the full square.
    Box(
        modifier = modifier
            .size(SdcSpacing.spacing_60)
            .clip(CircleShape)
            .background(MaterialTheme.colors.primary),
        contentAlignment = Alignment.Center,
    ) {
        // The bottom padding raises the text slightly from the exact centre of the box.
        Text(
            text = initials.take(2),
            modifier = Modifier.padding(bottom = SdcSpacing.spacing_4),
            color = MaterialTheme.colors.onPrimary,
            style = SmileTextStyle.body.copy(
                fontSize = SdcSpacing.spacing_25_sp,
                lineHeight = SdcSpacing.spacing_30_sp,
            ),
        )
    }
}
