/*
 * Lays out the smile plan design card: a white, fixed-height elevated card whose column shows the
 * treatment time text and, below it, an embedded web view of the design. Both pieces come from the
 * UI state passed in, so the card only shows what that state holds when it is composed.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.ui.welcome.smilemaker.customSmilePlan.state.CustomSmilePlanUIState

@Composable
fun MtpDesignCard(uiState: CustomSmilePlanUIState) {
    // The card's height is fixed, so the web view gets only the space left after the treatment
    // time row.
    Card(
        Modifier
            .fillMaxWidth()
            .height(SdcSpacing.spacing_802)
            .background(SdcColors.white),
        elevation = SdcSpacing.spacing_8
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TreatmentTimeView(
                uiState.treatmentTimeText,
                Modifier.padding(SdcSpacing.spacing_20)
            )
            // With no design URL the web view is left out and the card shows just the treatment
            // time above empty space.
            uiState.mtpUrl?.let { MtpDesignWebView(it) }
        }
    }
}
