/*
 * Renders a padded card with two rich-text blocks stacked above a full-width button. The caller
 * supplies the UI state, of which only the button label is read, and a callback that the button
 * fires when tapped. The composable holds no state of its own.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomBuyNowUiState

/**
 * Stateless: any navigation happens only through the onBackToEmailScreen callback passed in by the
 * caller.
 */
@Composable
fun WaitingRoomBuyNowCard(onBackToEmailScreen: () -> Unit, uiState: WaitingRoomBuyNowUiState) {
    // The outer Box gives 20dp side and 10dp vertical margin, and the Card fills the remaining
    // width.
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = shapes.medium,
        ) {
            // Adds 20dp of inner padding, with children stacked from the top-left.
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This is the heading-styled block, and its 12dp bottom padding separates it from
                // the body text.
                com.selberel.theme.composables.ContentfulRichText(
                    text = uiState.title,
                    modifier = Modifier.padding(bottom = 12.dp),
                    textStyle = SdcTextStyle.title5
                )

                // This is the body block, and its 20dp bottom padding separates it from the
                // button.
                com.selberel.theme.composables.ContentfulRichText(
                    text = uiState.bodyText,
                    modifier = Modifier.padding(bottom = 20.dp),
                    textStyle = SdcTextStyle.small
                )

                // A null textButton becomes an empty label, so the button still renders.
                AppButton(
                    text = uiState.textButton.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    theme = with(SdcButtonTheme) { filled.large },
                    onClick = onBackToEmailScreen
                )
            }
        }
    }
}
