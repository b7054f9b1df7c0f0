/*
 * Shows a legal disclaimer as a title row that expands and collapses its body text when tapped. A
 * remembered state holder keeps the open flag and the icon, and recomposition reads both. A click
 * on the box flips the flag, which swaps the icon and adds or removes the body.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.TextStyle
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo

/**
 *
 * The widget you use in case of legal disclaimers.
 *
 */
@Composable
fun DisclaimerText(
    titleText: TextInfo,
    bodyText: TextInfo,
    modifier: Modifier = Modifier
) {
    // Remember has no keys here, so one holder is kept across recompositions and the open state
    // survives; a later, different bodyText does not build a new holder.
    val dropView = remember { DropStateHolder(bodyText.toString()) }

    Column(
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier.clickable {
                // Sets the negation of the current flag, so each tap toggles; the click target is
                // the whole box, body included.
                dropView.onEnable(!dropView.enable)
            }
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .padding(bottom = SdcSpacing.spacing_8)
                ) {
                    ContentfulRichText(
                        titleText,
                        modifier = Modifier.padding(
                            bottom = SdcSpacing.spacing_8
                        ),
                        textStyle = SmileTextStyle.hint.copy(color = Color.Gray)
                    )
                    // The icon comes from the holder, so it changes with the open state; a null
                    // contentDescription leaves it out for screen readers.
                    Icon(
                        painter = rememberVectorPainter(dropView.icon),
                        contentDescription = null,
                        tint = SdcColors.gray_0d7
                    )
                }
                // The body is composed only while open, so a collapsed disclaimer shows just the
                // title row.
                if (dropView.enable) {
                    ContentfulRichText(
                        bodyText,
                        modifier = Modifier.padding(top = SdcSpacing.spacing_8, bottom = SdcSpacing.spacing_8),
                        textStyle = SmileTextStyle.hint.copy(color = Color.Gray)
                    )
                }
            }
        }
    }
}

@Composable
fun Preview() {
    // Sample use inside SmileTheme, with a body whose embedded newline splits it into two numbered
    // notes.
    SmileTheme {
        Column(
        ) {
            DisclaimerText(
                titleText = "Disclaimers".toTextInfo(),
                bodyText = "1 Typical BrightAlign treatment plans are 4 - 6 months. See brightalign.example/en-au/claims for details. Results may vary. \n 2 SmilePay: \$299 down payment, \$125/month for 24 months, includes 2 sets of retainers at end of treatment (\$3,299 total).".toTextInfo()
            )
        }
    }
}
