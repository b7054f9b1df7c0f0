/*
 * Renders a pricing "learn more" section as a full-width purple panel. The panel holds a white
 * rich-text heading and two stacked white rounded cards. The heading comes from
 * uiState.twoWaysToPay, and the cards from uiState.smilePayBody and uiState.singlePayBody. The
 * view keeps no state of its own and reads only these three fields, so it redraws whenever a new
 * uiState is passed in.
 */
package com.selberel.ui.welcome.learnmore.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcBorderRadius
import com.selberel.theme.foundation.SdcColors

@Composable
fun PricingLearnMoreCardView(uiState: PricingCardLearnMoreUiState) {
    // wrapContentHeight lets the panel grow with the rich text rather than take a fixed height.
    // The 20dp side padding applies to the heading and both cards alike.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(SdcColors.purple)
            .padding(horizontal = 20.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // White text is set explicitly because the default text colour would sit on the purple
        // background. The 40dp bottom padding is the only gap between the heading and the first
        // card.
        ContentfulRichText(
            text = uiState.twoWaysToPay,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 40.dp),
            textStyle = TextStyle(color = SdcColors.white)
        )
        // Modifier order matters here: clip comes before background so the white fill takes the
        // rounded corners. Padding comes after background so the 20dp inset falls inside the white
        // area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(SdcBorderRadius.medium)
                .background(SdcColors.white)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ContentfulRichText(
                    text = uiState.smilePayBody,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    textStyle = SmileTextStyle.bodySmall,
                )
            }
        }
        // Without this spacer the two white cards would touch.
        Spacer(modifier = Modifier.height(12.dp))
        // Built with the same modifier chain as the first card, so the two cards match in shape
        // and inset.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(SdcBorderRadius.medium)
                .background(SdcColors.white)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ContentfulRichText(
                    text = uiState.singlePayBody,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    textStyle = SmileTextStyle.bodySmall,
                )
            }
        }
    }
}
