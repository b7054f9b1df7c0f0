/*
 * Shows a purple pricing section, with a top text block followed by two white rounded cards of
 * rich text, but only once the passed status reaches the completed value. The view model is bound
 * to the host lifecycle first, and its UI state is then observed, in that order. Each card reads
 * its own rich text from that state and renders it through ContentfulRichText.
 */
package com.selberel.ui.welcome.smilemaker.pricingCard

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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcBorderRadius
import com.selberel.theme.foundation.SdcColors

import org.koin.androidx.compose.koinViewModel

/**
 * Status threshold for showing pricing: status 2 returns before drawing anything, while 3 or
 * higher shows the section.
 */
const val WAITING_ROOM_COMPLETED_STATUS = 3

/**
 * Because the early return comes first, a status below the threshold also skips initialize and
 * state observation.
 */
@Composable
fun PricingCardView(
    viewModel: PricingCardViewModel = koinViewModel(),
    status: Int
) {
    // Pricing is only shown once the waiting room has been completed
    if (status < WAITING_ROOM_COMPLETED_STATUS) return

    val lifecycleOwner = LocalLifecycleOwner.current
    // Passes the host lifecycle to the view model before its state is read; this runs every time
    // the function recomposes.
    viewModel.initialize(lifecycleOwner.lifecycle)

    // Read through the getValue delegate, so each use of uiState below takes the current value.
    val uiState by viewModel.observeUiState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(SdcColors.purple)
            .padding(horizontal = 20.dp, vertical = 40.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Top text block, kept apart from the cards by 40dp of bottom padding.
        com.selberel.theme.composables.ContentfulRichText(
            text = uiState.header,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 40.dp)
        )

        // Clip comes before background, so the white fill takes the rounded shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(SdcBorderRadius.medium)
                .background(SdcColors.white)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Smile pay card content.
            ContentfulRichText(
                text = uiState.smilePayCard,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        }

        // Fixed 12dp gap between the two cards.
        Spacer(modifier = Modifier.height(12.dp))

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(SdcBorderRadius.medium)
                .background(SdcColors.white)
                .padding(horizontal = 20.dp, vertical = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Single pay card, styled the same as the first.
            ContentfulRichText(
                text = uiState.singlePayCard,
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            )
        }
    }
}
