/*
 * Shows an optional modal dialog built entirely from one SdcDialogUiState. A null state draws
 * nothing. Otherwise a platform Dialog holds a white, rounded Card. Its column stacks a close
 * button or a top spacer, then an optional image, the title, the description and up to two
 * full-width action buttons. Content and callbacks all come from the state, so the composable
 * keeps nothing itself, and callers show or hide the dialog by passing or clearing the state.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog

import com.selberel.R
import com.selberel.theme.components.AppButton
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.resourceProvider
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.SdcDialogUiState
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toTextInfo

@Composable
fun SdcDialog(
    state: SdcDialogUiState? = null
) {
    // Returning early on null is the only way the dialog is hidden, so visibility depends solely
    // on whether the caller supplies a state.
    if (state == null) return
    // Dismiss requests from the Compose Dialog, such as a back press or a tap outside under its
    // default properties, go to onDismissClick. This is a separate callback from onCloseClick,
    // which the close icon calls.
    Dialog(
        onDismissRequest = state.onDismissClick
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            shape = RoundedCornerShape(SdcSpacing.spacing_8),
            backgroundColor = SdcColors.white
        ) {
            Column {
                // When the close button is hidden, a spacing_20 spacer keeps the content off the
                // card's top edge; when it is shown, the button row supplies that gap instead.
                if (state.showCloseBtn) {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The full-width Box lets the icon align to its end, placing it at the
                        // top-right corner in left-to-right layouts, with spacing_8 padding around
                        // it.
                        SmileIconButton(
                            imageInfo = R.drawable.ic_feather_close.toImageInfo(),
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .padding(SdcSpacing.spacing_8),
                            onClick = state.onCloseClick
                        )
                    }
                } else {
                    Spacer(modifier = Modifier.height(SdcSpacing.spacing_20))
                }
                Column(modifier = Modifier.padding(horizontal = SdcSpacing.spacing_20)) {
                    // The image appears only when the state has one, spanning the full width
                    // inside spacing_8 padding.
                    state.image?.let {
                        Image(
                            painter = it.toPainter(resourceProvider),
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(SdcSpacing.spacing_8)
                        )
                    }
                    // The title is resolved against the current Context during composition, and
                    // its alignment comes only from titleStyle. For example, the preview copies
                    // title4 with centered alignment.
                    Text(
                        text = state.title.getString(LocalContext.current),
                        modifier = Modifier.fillMaxWidth(),
                        style = state.titleStyle
                    )

                    // The description sits spacing_12 below the title and uses descriptionStyle as
                    // its text style.
                    ContentfulRichText(
                        text = state.description,
                        modifier = Modifier
                            .padding(top = SdcSpacing.spacing_12)
                            .fillMaxWidth(),
                        textStyle = state.descriptionStyle
                    )

                    // The spacing_20 vertical padding applies even when neither button is set, so
                    // the card always ends with that gap below the description.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = SdcSpacing.spacing_20)
                    ) {
                        state.primaryCTA?.let {
                            AppButton(
                                uiState = it,
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                        // The secondary button keeps its spacing_12 top padding even when there is
                        // no primary button above it.
                        state.secondaryCTA?.let {
                            AppButton(
                                uiState = it,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = SdcSpacing.spacing_12)
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
@Preview
fun SdcDialog_Preview() {
    // The sample state sets no image, so the preview shows the text and both buttons, a filled and
    // an outline one, all with no-op callbacks.
    SdcDialog(
        SdcDialogUiState(
            title = "title".toTextInfo(),
            titleStyle = SdcTextStyle.title4.copy(textAlign = TextAlign.Center),
            description = "This is a description".toTextInfo(),
            primaryCTA = ButtonUiState(
                text = "Enable Camera Access".toTextInfo(),
                theme = SdcButtonTheme.filled,
                onClick = {}
            ),
            secondaryCTA = ButtonUiState(
                text = "Not Now".toTextInfo(),
                theme = SdcButtonTheme.outline,
                onClick = {}
            ),
            onCloseClick = {},
            onDismissClick = {}
        )
    )
}
