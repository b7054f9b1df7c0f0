/*
 * Draws a full-width rounded box with a light gray outline, holding a centered row of a gray
 * calendar icon followed by a line of gray text. The caller supplies the text as a TextInfo, which
 * is turned into a string during composition using getResourceProvider(). An optional modifier is
 * applied before the box's own clip, border and width.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toTextInfo

@Composable
fun TreatmentTimeView(
    info: TextInfo,
    modifier: Modifier = Modifier
) {
    // The border is added after the clip, so the rounded clip cuts off its corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(SdcSpacing.spacing_10))
            .border(SdcSpacing.spacing_2, SdcColors.grayLightest)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 0.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's vertical padding is the only vertical spacing in the row, so it sets the
            // box's height; the null contentDescription marks the icon as decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_calendar),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = SdcSpacing.spacing_11)
                    .padding(vertical = SdcSpacing.spacing_10),
                colorFilter = ColorFilter.tint(SdcColors.gray)
            )
            // The text uses the same SdcColors.gray as the icon tint, so the two read as one
            // label.
            Text(
                text = info.getString(getResourceProvider()),
                color = SdcColors.gray,
                style = SdcTextStyle.extraSmall
            )
        }
    }
}

@Preview
@Composable
fun Preview_TreatmentTimeView() {
    TreatmentTimeView(info = "10 times".toTextInfo())
}
