/*
 * Shows the check-in step that asks whether aligners were worn before: a title, rich body text,
 * two answer buttons and a progress bar, all drawn from the view model's UI state. On first
 * composition the screen initializes the view model with the lifecycle and subscribes to its
 * one-off events, turning the first-aligner event into navigation to the aligner details
 * destination. Button clicks call handlers held on the state rather than navigating directly, so
 * the view model decides which event follows. The toolbar's back icon pops one destination, while
 * its close icon finishes the whole hosting activity.
 */
package com.selberel.ui.checkin.alignerwornbefore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.AlignerDetailsScreenDestination
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.black
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.SmileOutlineButton
import com.selberel.theme.composables.TransparentToolbar
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.lightGray
import com.selberel.theme.utils.getResourceProvider
import com.selberel.theme.white
import com.selberel.ui.checkin.CheckInNavGraph
import com.selberel.utils.getActivity
import com.selberel.utils.providers.getString

import org.koin.androidx.compose.koinViewModel

@CheckInNavGraph
@Composable
fun AlignersWornBeforeScreen(
    navigator: DestinationsNavigator,
    model: AlignerWornBeforeViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    val activity = context.getActivity()
    // Keyed on Unit, so initialization and event subscription run once when the screen enters
    // composition, not on every recomposition; a key that changed would rerun the block and
    // register another observer each time.
    LaunchedEffect(Unit) {
        with(model) {
            initialize(lifecycleOwner.lifecycle)

            // Events go through the lifecycle owner rather than the UI state, so a navigation
            // request is handled as a one-off action instead of being replayed from state.
            onEvent().observeEvent(lifecycleOwner) { event ->
                when (event) {
                    is AlignerWornBeforeEvent.FirstAlignerEvent -> {
                        // Only this event leads anywhere; it pushes the details screen onto the
                        // back stack, so back from there returns here.
                        navigator.navigate(AlignerDetailsScreenDestination())
                    }
                    is AlignerWornBeforeEvent.TreatmentStartedAlignerEvent -> {

                    }
                }
            }
        }
    }

    // A delegated read, so each new state value recomposes the title, body and button labels
    // below.
    val uiState by model.observeUiState()
    val resourceProvider = getResourceProvider()

    SmileTheme {
        Scaffold(
            topBar = {
                TransparentToolbar(
                    onBack = { navigator.popBackStack() },
                    onClose = { activity.finish() }
                )
            }
        ) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(color = white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    uiState.alignerWornBeforeScreen.title.getString(resourceProvider),
                    modifier = Modifier.padding(
                        start = SdcSpacing.spacing_20,
                        top = SdcSpacing.spacing_20,
                        end = SdcSpacing.spacing_20
                    ),
                    style = SmileTextStyle.heading2,
                    color = black
                )
                ContentfulRichText(
                    text = uiState.alignerWornBeforeScreen.body,
                    textStyle = SmileTextStyle.body,
                    modifier = Modifier
                        .padding(
                            start = SdcSpacing.spacing_20,
                            top = SdcSpacing.spacing_8,
                            end = SdcSpacing.spacing_20,
                            bottom = SdcSpacing.spacing_32
                        )
                )
                // Both buttons take their labels and click handlers from the same state object;
                // the screen only renders them and routes the resulting events.
                SmileOutlineButton(
                    text = uiState.alignerWornBeforeScreen.firstAlignerTxtBtn.getString(
                        resourceProvider
                    ), modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = SdcSpacing.spacing_20, end = SdcSpacing.spacing_20),
                    onClick = {
                        uiState.alignerWornBeforeScreen.firstAlignerEvent()
                    }
                )
                SmileOutlineButton(
                    text = uiState.alignerWornBeforeScreen.startedTreatmentTxtBtn.getString(
                        resourceProvider
                    ), modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = SdcSpacing.spacing_20,
                            top = SdcSpacing.spacing_16,
                            end = SdcSpacing.spacing_20
                        ),
                    onClick = {
                        uiState.alignerWornBeforeScreen.treatmentStartedEvent()
                    }
                )
                // The column fills the full height, so this weighted spacer absorbs the leftover
                // space and pins the progress bar to the bottom.
                Spacer(Modifier.weight(1f))
                LinearProgressIndicator(
                    progress = setProgress(1, 9),
                    backgroundColor = lightGray,
                    color = MaterialTheme.colors.primary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(SdcSpacing.spacing_8)
                )
            }
        }
    }
}

/**
 * Converts to Float before dividing; plain Int division would turn 1 / 9 into 0. With totalSteps 0
 * the Float division gives Infinity, or NaN when step is also 0, instead of throwing.
 */
fun setProgress(step: Int, totalSteps: Int): Float = step.toFloat() / totalSteps
