/*
 * Shows one step of an aligner check-in flow. The screen holds no state of its own: every text,
 * field value and button action comes from AlignerDetailsUiState, and it handles only the
 * toolbar's back and close lambdas directly. A Scaffold puts the toolbar at the top and a progress
 * bar at the bottom. Its content column stacks a heading, a rich-text description, a read-only
 * aligner number field and a start-date field, then pushes the two action buttons to the bottom
 * edge.
 */
package com.selberel.ui.checkin.details.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selberel.theme.lightGray
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.composables.ButtonType
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.SmileAlertDialog
import com.selberel.theme.composables.SmileButton
import com.selberel.theme.composables.SmileDateTextField
import com.selberel.theme.composables.SmileReadOnlyTextField
import com.selberel.theme.composables.SmileTextButton
import com.selberel.theme.composables.TransparentToolbar
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.checkin.details.AlignerDetailsUiState
import com.selberel.utils.providers.getString

@Composable
fun AlignerDetailsForm(
        onBack: () -> Unit,
        onClose: () -> Unit,
        uiState: AlignerDetailsUiState
) {
    // The divisor is a Float literal, so this is floating-point division giving about 0.222. With
    // integer 2 / 9 the result would be 0 and the bar would show empty. The value is fixed and
    // does not depend on uiState.
    val progress = 2 / 9f

    Scaffold(
            topBar = { TransparentToolbar(onBack = onBack, onClose = onClose) },
            bottomBar = {
                LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier
                                .fillMaxWidth()
                                .height(SdcSpacing.spacing_8),
                        color = MaterialTheme.colors.primary,
                        backgroundColor = lightGray
                )
            }
    ) {
        // The dialog is driven entirely by uiState.smileAlertState and sits next to the column
        // inside the Scaffold content.
        SmileAlertDialog(state = uiState.smileAlertState)
        Column(
                modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = SdcSpacing.spacing_20)
        ) {
            // The title is resolved through the resource provider on every composition, so a new
            // uiState changes the heading without any other work here.
            Text(
                    text = uiState.title.getString(getResourceProvider()),
                    style = SmileTextStyle.heading2
            )
            ContentfulRichText(
                    text = uiState.description,
                    textStyle = SmileTextStyle.body,
                    modifier = Modifier
                    .padding(top = SdcSpacing.spacing_8))
            SmileReadOnlyTextField(
                    uiState = uiState.alignerNumberUiState,
                    modifier = Modifier
                    .padding(top = SdcSpacing.spacing_24))
            // Edits go out through uiState.onDateUpdate. The field shows startDateUiState, so a
            // picked date appears only once the caller passes in an updated uiState.
            SmileDateTextField(
                    uiState = uiState.startDateUiState,
                    onValueUpdate = uiState.onDateUpdate,
                    modifier = Modifier
                    .padding(top = SdcSpacing.spacing_24))
            // The weight takes all leftover height in the fillMaxHeight column. This pins both
            // buttons to the bottom whatever the length of the description.
            Spacer(modifier = Modifier.weight(1f))
            SmileButton(
                    text = uiState.buttonUiState.text.getString(getResourceProvider()),
                    buttonType = ButtonType.LabelLarge,
                    onClick = uiState.buttonUiState.onClick,
                    modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .fillMaxWidth())
            // The two chained paddings give 16 above and 24 below the text button. The 24 keeps it
            // clear of the progress bar.
            SmileTextButton(
                    text = uiState.differentAlignerButtonUiState.text.getString(getResourceProvider()),
                    textColor = MaterialTheme.colors.primary,
                    onClick = uiState.differentAlignerButtonUiState.onClick,
                    modifier = Modifier
                            .padding(bottom = SdcSpacing.spacing_24)
                            .padding(top = SdcSpacing.spacing_16)
                            .align(Alignment.CenterHorizontally),
            )
        }
    }
}
