/*
 * Renders a waiting-room progress card: an optional image, a title, optional body text, a
 * segmented step bar, an optional button and an optional footer, stacked in one column inside a
 * Card. ProgressCard lays out these parts and passes the stepper to ProgressStepperBar, which
 * draws one bar segment per step and a caption under them. visibilityFactor shrinks the image,
 * several paddings and the text height caps together, so the card can be drawn smaller. The
 * preview functions build fixed sample cards that cover the main combinations of these parts.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.data.model.mtp.MTPState
import com.selberel.theme.lightGray
import com.selberel.theme.white
import com.selberel.theme.composables.AnimatedButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.ProgressStepper
import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.isNullOrEmpty
import com.selberel.utils.providers.orEmpty
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toTextInfo

import kotlin.math.abs

/**
 * Parts whose input is null or empty are left out, so the card only takes the height of what is
 * shown. visibilityFactor multiplies dp values directly: with 0.5 the image is 70.dp tall and its
 * bottom padding 10.dp, and at 0 they shrink to nothing.
 */
@Composable
fun ProgressCard(
    type: ProgressCardType,
    image: ImageInfo? = null,
    title: TextInfo,
    body: TextInfo? = null,
    progressStepper: ProgressStepper,
    progressStepperVisible: Boolean = true,
    button: ButtonUiState? = null,
    footer: TextInfo? = null,
    visibilityFactor: Float = 1f,
    withRelativeHeight: Boolean = true
) {
    // Resolves the TextInfo and ImageInfo values below into strings and painters;
    // ProgressStepperBar fetches its own provider the same way.
    val resourceProvider = getResourceProvider()

    // Sets the alignment for the title and body only; the footer keeps the alignment of its gray
    // style.
    val textAlignment = when (type) {
        ProgressCardType.BIG -> TextAlign.Left
        ProgressCardType.SMALL -> TextAlign.Center
    }

    // Maximum height for the body and footer text, scaled by the visibility factor
    val availableVerticalSpace = MAX_HEIGHT_PER_COMPONENT.times(visibilityFactor)

    // The card fills the parent's width; its corner shape comes from the theme's large shape.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(white),
        shape = MaterialTheme.shapes.large
    ) {
        // The 20.dp horizontal and 12.dp vertical padding are fixed and do not scale with
        // visibilityFactor.
        Column(
            modifier = Modifier.padding(
                horizontal = 20.dp,
                vertical = 12.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // With no image, nothing is drawn here and no bottom padding is added, so the title
            // starts at the top of the card.
            image?.let {
                // ContentScale.Fit keeps the whole image visible inside a box 140.dp tall times
                // visibilityFactor, centred across the full width.
                Image(
                    painter = image.toPainter(resourceProvider = resourceProvider),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp.times(visibilityFactor))
                        .height(140.dp.times(visibilityFactor)),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit
                )
            }

            // The title is always shown and has no height cap, unlike the body and footer.
            ContentfulRichText(
                title,
                Modifier.padding(bottom = SdcSpacing.spacing_8),
                textStyle = SdcTextStyle.title5.copy(textAlign = textAlignment)
            )

            // A body that is null or has empty text is skipped, together with its bottom padding.
            if (!body.isNullOrEmpty()) {

                // When withRelativeHeight is true, an outer height cap is placed before the
                // padding, so the bottom padding counts toward that limit as well.
                val configuration = Modifier
                    .then(if (withRelativeHeight) Modifier.heightIn(max = availableVerticalSpace) else Modifier)

                // A second cap comes after the padding and applies whether or not
                // withRelativeHeight is set; with factor 1 the body text is limited to 200.dp.
                ContentfulRichText(
                    body.orEmpty(),
                    configuration
                        .padding(bottom = 20.dp.times(visibilityFactor))
                        .heightIn(max = availableVerticalSpace),
                    textStyle = SdcTextStyle.small.copy(textAlign = textAlignment)
                )
            }

            // The stepper object is always required, but this flag can hide the whole bar and its
            // caption.
            if (progressStepperVisible) {
                // The bottom padding is fixed at 12.dp and does not scale with visibilityFactor.
                ProgressStepperBar(progressStepper, Modifier.fillMaxWidth().padding(bottom = 12.dp))
            }

            // The button is drawn only when a ButtonUiState is given and its resolved text is not
            // null or empty.
            button?.let { buttonUiState ->
                val text = buttonUiState.text.getString(resourceProvider)
                // The text is resolved here only to decide whether to show the button; it is
                // resolved again for the label.
                if (!text.isNullOrEmpty()) {
                    // The button theme is picked from the state's theme through
                    // SdcButtonTheme.getPrimary, and its height is fixed at 60.dp.
                    AnimatedButton(
                        text = buttonUiState.text.getString(resourceProvider),
                        onClick = buttonUiState.onClick,
                        buttonTheme = SdcButtonTheme.getPrimary(buttonUiState.theme),
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                    )
                }
            }

            // The footer has no emptiness check like the body, so any non-null TextInfo is drawn
            // with its top padding.
            footer?.let {
                // Footer text is capped at the same availableVerticalSpace as the body.
                ContentfulRichText(
                    it,
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp.times(visibilityFactor))
                        .heightIn(max = availableVerticalSpace),
                    textStyle = SdcTextStyle.getGray(SdcTextStyle.extraSmall)
                )
            }
        }

    }
}

/**
 * Each segment is either full or empty; there is no partial progress inside one segment.
 */
@Composable
private fun ProgressStepperBar(stepper: ProgressStepper, modifier: Modifier) {
    // Used only to resolve the caption message.
    val resourceProvider = getResourceProvider()

    // Only an exact match with the PAUSED value turns the segments gray; every other step uses the
    // theme's primary color.
    val color = if (stepper.step == MTPState.PAUSED.value)
        SdcColors.gray else MaterialTheme.colors.primary

    // The sign of the step value is dropped, so a step of -2 fills as many segments as a step of
    // 2.
    val step = abs(stepper.step)

    // The modifier from the caller sets the width and bottom padding of the bar and caption
    // together.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Segments are spaced 4.dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Draws exactly totalSteps segments; with totalSteps 0 only the caption remains.
            // Example: step 2 with totalSteps 3 fills indexes 0 and 1 and leaves index 2 empty;
            // any step of 3 or more fills all three.
            repeat(stepper.totalSteps) { currentStep ->
                val progress = if (currentStep < step) 1f else 0f
                // weight(1f) gives each segment an equal share of the row width after the gaps.
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier
                        .weight(1f)
                        .height(4.dp),
                    color = color,
                    backgroundColor = lightGray
                )
            }
        }

        // The caption is shown under the segments in the same gray extra-small style as the card
        // footer.
        Text(
            text = stepper.message.getString(resourceProvider),
            modifier = Modifier.padding(top = 8.dp),
            style = SdcTextStyle.getGray(SdcTextStyle.extraSmall)
        )
    }
}

/**
 * Base height cap shared by the body and footer; ProgressCard multiplies it by visibilityFactor.
 */
val MAX_HEIGHT_PER_COMPONENT = 200.dp

/**
 * Sample BIG card with left-aligned text, no image, a body and the uploading step.
 */
@Composable
fun ProgressCardPreview() {
    // The padding comes before the background, so the light gray fills only the area inside the
    // 20.dp horizontal padding. The other samples use the same wrapper.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(lightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // No button or footer is passed, so the card ends at the step bar and its caption.
        ProgressCard(
            image = null,
            type = ProgressCardType.BIG,
            progressStepper = ProgressStepper(
                step = MTPState.UPLOADING_DATA.value,
                totalSteps = 3,
                message = "Uploading Data...".toTextInfo()
            ),
            title = "Your Custom Smile Plan is being created.".toTextInfo(),
            body = "We’ll notify you when it’s ready to view. You can leave the app, but don’t close it!".toTextInfo()
        )
    }
}

/**
 * Sample SMALL card with centred title and no body, so the step bar follows the title directly.
 */
@Composable
fun ProgressCardBodyTextHiddenPreview() {
    // Same light gray padded wrapper as the first sample.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(lightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Uses the processing step with three segments.
        ProgressCard(
            image = null,
            type = ProgressCardType.SMALL,
            progressStepper = ProgressStepper(
                step = MTPState.PROCESSING_DATA.value,
                totalSteps = 3,
                message = "Processing Data...".toTextInfo()
            ),
            title = "Your Custom Smile Plan is being created.".toTextInfo()
        )
    }
}

/**
 * SMALL card with no body, the completed step and a button that uses the default theme of
 * ButtonUiState.
 */
@Composable
fun ProgressCardBodyTextHiddenWithButtonPreview() {
    // Same padded wrapper as the other samples.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(lightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The caption still reads "Processing Data..." while the step is COMPLETED, because the
        // message and the step are set separately.
        ProgressCard(
            image = null,
            type = ProgressCardType.SMALL,
            progressStepper = ProgressStepper(
                step = MTPState.COMPLETED.value,
                totalSteps = 3,
                message = "Processing Data...".toTextInfo()
            ),
            title = "Your Custom Smile Plan is being created.".toTextInfo(),
            button = ButtonUiState(
                text = "See your new smile".toTextInfo(),
                onClick = { }
            )
        )
    }
}

/**
 * BIG card for the completed state, with an image, a body and a filled button.
 */
@Composable
fun ProgressCardCompletedPreview() {
    // Same padded wrapper as the other samples.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(lightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The image comes from a drawable resource through toImageInfo.
        ProgressCard(
            image = R.drawable.track_progress_smile.toImageInfo(),
            type = ProgressCardType.BIG,
            progressStepper = ProgressStepper(
                step = MTPState.COMPLETED.value,
                totalSteps = 3,
                message = "Custom Smile Plan complete".toTextInfo()
            ),
            title = "Your Custom Smile Plan is now ready to view.".toTextInfo(),
            body = "See how your teeth will move from start to finish, then follow the directions for next steps.".toTextInfo(),
            button = ButtonUiState(
                text = "See your new smile".toTextInfo(),
                theme = SdcButtonTheme.filled,
                onClick = { }
            )
        )
    }
}

/**
 * Paused card with the step bar hidden; the stepper still has to be passed because the parameter
 * is required.
 */
@Composable
fun ProgressCardPausedPreview() {
    // Same padded wrapper as the other samples.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(lightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The PAUSED step would turn the bar gray, but it is hidden here by progressStepperVisible
        // = false, so only the image, text and chat button are shown.
        ProgressCard(
            image = R.drawable.track_progress_smile.toImageInfo(),
            type = ProgressCardType.BIG,
            progressStepper = ProgressStepper(
                step = MTPState.PAUSED.value,
                totalSteps = 3,
                message = "Paused".toTextInfo()
            ),
            progressStepperVisible = false,
            title = "We had trouble generating your Custom smile plan.".toTextInfo(),
            body =
            """Unfortunately, something went wrong on our end, and we were unable to generate your Custom Smile Plan. Don't worry though – we have other ways for you to get started.
 Tap below to see your options or speak to a support professional""".toTextInfo(),
            button = ButtonUiState(
                text = "Launch chat".toTextInfo(),
                theme = SdcButtonTheme.filled,
                onClick = { }
            )
        )
    }
}
