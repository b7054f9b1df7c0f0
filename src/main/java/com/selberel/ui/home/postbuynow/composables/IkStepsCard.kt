/*
 * Draws a card with a title, a message, an optional error banner and a vertical list of steps, all
 * taken from an IkStepsCardUiState. IkStepsCard draws the header and hands each step to the
 * private IkStepCard. IkStepCard picks an icon and title color from the step's completion flag,
 * then adds optional message, tag and button rows. Every text value is turned into a string with
 * getString and the resource provider that each composable fetches for itself. IkStepsCardPreview
 * builds a state with its three approval fields set to PENDING and empty click handlers, then
 * shows the card inside SmileTheme.
 */
package com.selberel.ui.home.postbuynow.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selberel.R
import com.selberel.theme.SmileTheme
import com.selberel.theme.components.AppButton
import com.selberel.theme.foundation.SdcBorderRadius
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.home.postbuynow.IkStepsCardUiState
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes
import com.selberel.utils.providers.getString

@Composable
fun IkStepsCard(uiState: IkStepsCardUiState) {
    // The provider is fetched once per call and shared by every getString in this card; IkStepCard
    // fetches its own.
    val resourceProvider = getResourceProvider()
    Card(shape = shapes.medium) {
        Column(modifier = Modifier.fillMaxWidth().padding(SdcSpacing.spacing_20)) {
            Text(text = uiState.title.getString(resourceProvider), style = SdcTextStyle.title4)
            Text(
                text = uiState.message.getString(resourceProvider),
                modifier = Modifier.padding(top = SdcSpacing.spacing_8),
                style = SdcTextStyle.default
            )
            // The banner appears only when showError is true. Padding placed before background
            // adds outer spacing, and padding placed after it adds inner spacing around the red
            // text.
            if (uiState.showError) {
                Text(
                    text = uiState.error.getString(resourceProvider),
                    modifier = Modifier
                        .padding(top = SdcSpacing.spacing_20)
                        .background(
                            color = with(SdcColors) { red.alpha4 },
                            shape = SdcBorderRadius.medium
                        )
                        .padding(SdcSpacing.spacing_20),
                    style = SdcTextStyle.small.copy(color = SdcColors.red)
                )
            }
            // Steps render in list order and each adds its own top padding, so an empty list
            // leaves only the header and message.
            uiState.steps.forEach { IkStepCard(it) }
        }
    }
}

@Composable
private fun IkStepCard(step: IkStepsCardUiState.IkStep) {
    val resourceProvider = getResourceProvider()
    Column(modifier = Modifier.padding(top = SdcSpacing.spacing_20)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The color starts as black and changes only for completed steps, while stepIcon is a
            // val given a value once in each branch.
            var stepColor = SdcColors.black
            val stepIcon: Int
            if (step.isCompleted) {
                stepColor = SdcColors.grayLight
                stepIcon = R.drawable.ic_step_card_complete
            } else {
                stepIcon = R.drawable.ic_step_card_pending
            }
            // A null contentDescription marks the icon as decorative, so the step title carries
            // the meaning.
            Image(
                painter = painterResource(stepIcon),
                contentDescription = null,
                modifier = Modifier.size(SdcSpacing.spacing_20)
            )
            Text(
                text = step.title.getString(resourceProvider),
                modifier = Modifier.padding(start = SdcSpacing.spacing_14),
                style = SdcTextStyle.title6.copy(color = stepColor)
            )
        }
        // The message, tag and button rows appear only when their values are non-null. All three
        // use the same spacing_34 start padding, so they share one left edge under the title row.
        step.message?.let {
            Text(
                text = it.getString(resourceProvider),
                modifier = Modifier
                    .padding(start = SdcSpacing.spacing_34, top = SdcSpacing.spacing_8),
                style = SdcTextStyle.small
            )
        }
        // The tag text is uppercased after it is resolved. The outer padding, round background and
        // inner padding together form a pill shape.
        step.tag?.let {
            Text(
                text = it.getString(resourceProvider).uppercase(),
                modifier = Modifier
                    .padding(start = SdcSpacing.spacing_34, top = SdcSpacing.spacing_8)
                    .background(
                        color = SdcColors.grayLight,
                        shape = SdcBorderRadius.round
                    )
                    .padding(horizontal = SdcSpacing.spacing_8, vertical = SdcSpacing.spacing_4),
                style = SdcTextStyle.eyebrow.copy(color = SdcColors.white)
            )
        }
        // The button fills the width that remains after the start indent.
        step.button?.let {
            AppButton(
                uiState = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = SdcSpacing.spacing_34, top = SdcSpacing.spacing_8)
            )
        }
    }
}

@Composable
fun IkStepsCardPreview() {
    // The click handlers do nothing, so the preview only renders and never acts.
    val state =
        IkStepsCardUiState(
            dentalHistory = IkStepsCardUiState.DentalHistory.PENDING,
            photosApproval = IkStepsCardUiState.PhotosApproval.PENDING,
            impressionsApproval = IkStepsCardUiState.ImpressionsApproval.PENDING,
            onClickDentalHistory = {},
            onClickPhotosApproval = {},
            onClickImpressionsApproval = {}
        )
    SmileTheme {
        Column(modifier = Modifier.padding(SdcSpacing.spacing_20)) {
            // The greeting is a fixed string used only in this preview.
            Text(text = "Hi Alex", modifier = Modifier.padding(bottom = SdcSpacing.spacing_20), style = SdcTextStyle.title4)
            IkStepsCard(uiState = state)
        }
    }
}
