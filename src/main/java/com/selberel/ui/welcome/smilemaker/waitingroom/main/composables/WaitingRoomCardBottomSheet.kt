/*
 * Renders the body of a waiting-room card bottom sheet entirely from a
 * WaitingRoomCardBottomSheetUiState: a close icon at the top end, then a title, rich-text
 * description and two stacked full-width buttons. The composable keeps no state of its own, so
 * every text, style and click handler comes from the ui state passed in.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.selberel.R
import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.SmileIconButton
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomCardBottomSheetUiState
import com.selberel.utils.providers.toImageInfo

/**
 * The title is resolved with LocalContext.current during composition.
 */
@Composable
fun WaitingRoomCardBottomSheet(uiState: WaitingRoomCardBottomSheetUiState) {
    // The close box spans the full width, so CenterEnd alignment puts the icon at the right edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Close button container
        Box(modifier = Modifier.fillMaxWidth()) {
            // Nothing here dismisses the sheet; closing happens only through uiState.onCloseClick.
            SmileIconButton(
                imageInfo = R.drawable.ic_feather_close.toImageInfo(),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(SdcSpacing.spacing_8),
                onClick = uiState.onCloseClick
            )
        }

        // Content padding
        Column(
            modifier = Modifier.padding(horizontal = SdcSpacing.spacing_20)
        ) {
            // Title
            Text(
                text = uiState.title.getString(LocalContext.current),
                modifier = Modifier.fillMaxWidth(),
                style = uiState.titleStyle
            )

            // Description
            ContentfulRichText(
                text = uiState.description,
                textStyle = uiState.descriptionStyle,
                modifier = Modifier
                    .padding(top = SdcSpacing.spacing_12)
                    .fillMaxWidth()

            )

            // Buttons
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = SdcSpacing.spacing_20)
            ) {
                // The primary action has no top padding of its own; the column's vertical
                // spacing_20 padding separates it from the description.
                AppButton(
                    uiState = uiState.primaryCTA,
                    modifier = Modifier.fillMaxWidth()
                )

                // spacing_12 top padding matches the gap between title and description; both CTAs
                // always render.
                AppButton(
                    uiState = uiState.secondaryCTA,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SdcSpacing.spacing_12)
                )
            }
        }
    }
}
