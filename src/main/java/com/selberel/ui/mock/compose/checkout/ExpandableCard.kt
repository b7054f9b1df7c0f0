/*
 * Renders a checkout card for one aligner product whose details section opens and closes in place.
 * ExpandableCard reads every label and the image from an ExpandableCardUIState, resolving each
 * through the provider returned by getResourceProvider, so the state holds references rather than
 * finished strings or painters. One remembered expanded flag drives both the toggle icon and
 * whether the detail rows are composed, and animateContentSize smooths the resulting height
 * change. ExpandableCardPreview feeds sample values to the same composable.
 */
package com.selberel.ui.mock.compose.checkout

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toTextInfo

@Composable
fun ExpandableCard(
    expandableCardUIState: ExpandableCardUIState
) {
    // Starts as true, so the card shows its details on first composition; remember keeps the flag
    // across recompositions but resets it if the card leaves composition.
    var expanded by remember { mutableStateOf(true) }
    val resourceProvider = getResourceProvider()
    // The icon shows the action a tap would take: Add while collapsed, Remove while expanded.
    val icon: ImageVector = if (!expanded) {
        Icons.Rounded.Add
    } else {
        Icons.Rounded.Remove
    }
    // animateContentSize sits before padding and clickable so it animates the whole card's size,
    // waiting 300 ms before each change starts; because clickable follows padding, taps inside the
    // horizontal padding do not toggle the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(
                animationSpec = tween(
                    delayMillis = 300,
                    easing = LinearOutSlowInEasing
                )
            )
            .padding(horizontal = SdcSpacing.spacing_20)
            .clickable { expanded = !expanded },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A fixed square of spacing_80 on each side, so the image keeps the same footprint
            // whatever its source size.
            Box(
                modifier = Modifier
                    .height(SdcSpacing.spacing_80)
                    .width(SdcSpacing.spacing_80),
                contentAlignment = Alignment.TopStart

            ) {
                // A null contentDescription marks the image as decorative, so accessibility
                // services skip it.
                Image(
                    painter = expandableCardUIState.alignerImage.toPainter(resourceProvider),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
            }

            Text(
                text = expandableCardUIState.alignerName.getString(resourceProvider),
                style = SmileTextStyle.heading5
            )

            // Flips the same flag as the card's clickable, so a tap on either reaches the same
            // state; weight(1f, false) lets the button take leftover row width without being
            // forced to fill it.
            IconButton(onClick = { expanded = !expanded }, modifier = Modifier.alpha(ContentAlpha.medium).weight(1f, false)) {
                Icon(imageVector = icon, contentDescription = "Add sign to show more", tint = SmileColors.primary)
            }
        }

        // Detail content is composed only while expanded, so collapsing removes it entirely and
        // animateContentSize shrinks the card to the header row.
        if (expanded) {
            // Padding on an empty Spacer applies to every side, so the vertical gap it leaves is
            // twice spacing_12.
            Spacer(modifier = (Modifier.padding(SdcSpacing.spacing_12)))
            Text(
                text = expandableCardUIState.alignerDescription.getString(resourceProvider),
                style = SmileTextStyle.caption.copy(color = SmileColors.textSecondary),
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = (Modifier.padding(SdcSpacing.spacing_12)))

            // Label and value sit side by side with no spacer between them; the label text carries
            // its own trailing space, as in "Wear time: ".
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = expandableCardUIState.wearTimeLabel.getString(resourceProvider),
                    style = SmileTextStyle.captionBlack.copy(color = SmileColors.textSecondary)
                )
                Text(
                    text = expandableCardUIState.wearTime.getString(resourceProvider),
                    style = SmileTextStyle.caption.copy(color = SmileColors.textSecondary)
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = expandableCardUIState.treatmentTimeLabel.getString(resourceProvider),
                    style = SmileTextStyle.captionBlack.copy(color = SmileColors.textSecondary)
                )
                Text(
                    text = expandableCardUIState.treatmentTime.getString(resourceProvider),
                    style = SmileTextStyle.caption.copy(color = SmileColors.textSecondary)
                )
            }
        }
    }
}

/**
 * alignerImage is not passed, so the preview uses the constructor's default for it; the newline in
 * alignerName forces the title onto two lines, and the long description exercises the expanded
 * layout.
 */
@ExperimentalMaterialApi
@Preview
@Composable
fun ExpandableCardPreview() {
    ExpandableCard(
        expandableCardUIState = ExpandableCardUIState(
            alignerName = "Nighttime Clear \nAligners".toTextInfo(),
            alignerDescription = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.".toTextInfo(),
            wearTimeLabel = "Wear time: ".toTextInfo(),
            wearTime = "10 continuous hrs/night".toTextInfo(),
            treatmentTimeLabel = "Treatment time: ".toTextInfo(),
            treatmentTime = "About 10 months".toTextInfo()
        )
    )
}
