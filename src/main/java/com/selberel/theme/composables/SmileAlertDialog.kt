/*
 * Shows a modal alert dialog built from a SmileAlertUiState: an optional close icon, an optional
 * cropped image, a title, a rich-text description, and then either one full-width primary button
 * or a secondary text button next to the primary button. Every button and the close icon call
 * state.onDismiss first. Because a Compose Dialog stays on screen while it is composed, the caller
 * has to stop passing the state (or pass null) for the dialog to actually disappear. Back press
 * and outside taps dismiss it only when isCancellable is true. A preview builds sample state with
 * both buttons.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.selberel.theme.SmileTextStyle
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.SmileAlertUiState
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toTextInfo

@Composable
fun SmileAlertDialog(state: SmileAlertUiState? = null) {
    // A null state renders nothing, so callers hide the dialog by clearing the state rather than
    // toggling a flag.
    state ?: return
    val primaryButtonUiState = state.primaryButtonUiState
    val secondaryButtonUiState = state.secondaryButtonUiState
    // Resolves the TextInfo values for the title and button labels into displayable strings.
    val resourceProvider = getResourceProvider()

    // Both dismissOnBackPress and dismissOnClickOutside follow isCancellable. When it is false,
    // onDismissRequest is reached only through the close icon or the buttons.
    Dialog(
        onDismissRequest = state.onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = state.isCancellable,
            dismissOnClickOutside = state.isCancellable
        )
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(SdcSpacing.spacing_8),
            elevation = SdcSpacing.spacing_8
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The close icon is pushed to the trailing edge by Arrangement.End. It only calls
                // onDismiss and never runs buttonAction or any button callback.
                if (state.showCloseButton) {
                    Row(
                        modifier = Modifier.fillMaxWidth(1f),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.End
                    ) {
                        SmileIconButton(
                            Icons.Filled.Close.toImageInfo(),
                            onClick = state.onDismiss
                        )
                    }
                }

                // The image area has a fixed size, and its 16 bottom padding comes out of that
                // size. ContentScale.Crop fills the remaining area and trims any overflow.
                state.imageInfo?.let {
                    Row(
                        modifier = Modifier
                            .size(
                                width = SdcSpacing.spacing_295,
                                height = SdcSpacing.spacing_225
                            )
                            .padding(bottom = SdcSpacing.spacing_16),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center,

                        ) {
                        Image(
                            it.toPainter(getResourceProvider()),
                            contentDescription = null,
                            contentScale = ContentScale.Crop
                        )
                    }
                }

                Text(
                    text = state.title.getString(resourceProvider),
                    modifier = Modifier
                        .padding(horizontal = SdcSpacing.spacing_20)
                        .padding(bottom = SdcSpacing.spacing_8),
                    style = SmileTextStyle.heading3
                )

                // The description is passed to ContentfulRichText as it is, unlike the title,
                // which is resolved through getString here.
                ContentfulRichText(
                    text = state.description,
                    modifier = Modifier
                        .padding(horizontal = SdcSpacing.spacing_20)
                        .padding(bottom = SdcSpacing.spacing_16),
                    textStyle = SmileTextStyle.bodySmall
                )

                // The layout is chosen only by whether a secondary button exists. The primary
                // button is always present.
                when {
                    secondaryButtonUiState == null -> {
                        // The click order is onDismiss, then onAction(buttonAction) only when
                        // buttonAction is non-null, then the primary button's own onClick. For
                        // example, with a buttonAction set, the caller receives dismiss, then the
                        // action, then the click.
                        SmileButton(
                            text = primaryButtonUiState.text.getString(resourceProvider),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = SdcSpacing.spacing_24)
                                .padding(bottom = SdcSpacing.spacing_32)
                                .align(Alignment.CenterHorizontally),
                            buttonType = ButtonType.LabelSmall,
                            onClick = {
                                state.onDismiss()
                                state.buttonAction?.let { state.onAction(it) }
                                primaryButtonUiState.onClick.invoke()
                            },
                        )
                    }
                    else -> {
                        Row(
                            horizontalArrangement = Arrangement.SpaceEvenly,
                        ) {
                            // The secondary button only dismisses and runs its own onClick. It
                            // never forwards buttonAction to onAction.
                            SmileTextButton(
                                text = secondaryButtonUiState.text.getString(resourceProvider),
                                onClick = {
                                    state.onDismiss()
                                    secondaryButtonUiState.onClick.invoke()
                                },
                                buttonType = ButtonType.LabelSmall,
                                textColor = MaterialTheme.colors.primary,
                            )

                            // This repeats the single-button click order, so the primary button
                            // behaves the same in both layouts. widthIn keeps it at least
                            // spacing_155 wide beside the text button.
                            SmileButton(
                                text = primaryButtonUiState.text.getString(resourceProvider),
                                modifier = Modifier
                                    .widthIn(min = SdcSpacing.spacing_155)
                                    .padding(bottom = SdcSpacing.spacing_32),
                                buttonType = ButtonType.LabelSmall,
                                onClick = {
                                    state.onDismiss()
                                    state.buttonAction?.let { state.onAction(it) }
                                    primaryButtonUiState.onClick.invoke()
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun SmileAlertDialog_Preview() {
    // Both buttons are set, so the preview renders the two-button Row branch, along with the close
    // icon because showCloseButton is true.
    val data = SmileAlertUiState(
        title = "We're sorry, our app has temporarily timed out".toTextInfo(),
        description = ("it seems something went wrong, Please make sure you are connected" +
            " to the internet and try again.").toTextInfo(),
        primaryButtonUiState = ButtonUiState(
            text = "Try Again".toTextInfo(),
            onClick = {}
        ),
        showCloseButton = true,
        onDismiss = {},
        isCancellable = true,
        secondaryButtonUiState = ButtonUiState(
            text = "Secondary Action".toTextInfo(),
            onClick = {}
        )
    )
    // The Column only hosts the dialog call in the preview.
    Column {
        SmileAlertDialog(state = data)
    }
}
