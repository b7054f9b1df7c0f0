/*
 * Shows a card with one full-width outline button for each mock push event. Tapping a button asks
 * MockPushEventDispatcher to broadcast that event after one second, then closes the hosting
 * activity. The help text gives the same one-second delay as the hard-coded delayMs, so change
 * both together.
 */
package com.selberel.ui.mock.push

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.selberel.data.mock.models.MOCK_EVENTS
import com.selberel.data.mock.models.MockPushEvent
import com.selberel.theme.components.AppButton
import com.selberel.theme.foundation.SdcBorderRadius
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.utils.getActivity
import com.selberel.utils.providers.toTextInfo

@Composable
fun MockPushCard(modifier: Modifier = Modifier) {
    // Buttons appear in MOCK_EVENTS order; if the list is empty, only the title and help text
    // appear.
    val mockPushEvents = MOCK_EVENTS

    Card(
        modifier = modifier.fillMaxWidth(),
        shape = SdcBorderRadius.medium,
        elevation = SdcSpacing.spacing_2,
    ) {
        Column(modifier = Modifier.padding(SdcSpacing.spacing_16)) {
            Text("Push Events", style = SdcTextStyle.title5)
            Text(
                "After tapping a button, the mock center will close and the event will be dispatched after 1 second",
                modifier = Modifier.padding(top = SdcSpacing.spacing_8),
                style = SdcTextStyle.default,
            )
            // Each button, including the first, gets a spacer above it, which separates the first
            // button from the description.
            mockPushEvents.forEach { event ->
                Spacer(Modifier.padding(top = SdcSpacing.spacing_16))
                PushEventButton(event)
            }
        }
    }
}

@Composable
private fun PushEventButton(event: MockPushEvent) {
    // The context is read during composition and used later inside onClick, both to dispatch the
    // event and to find the activity to finish.
    val context = LocalContext.current

    // The dispatch is started before finish(); because the dispatcher's coroutine is not tied to
    // the activity, the delayed broadcast still fires after the activity has closed.
    AppButton(
        ButtonUiState(
            text = event.displayName.toTextInfo(),
            theme = SdcButtonTheme.getSmall(SdcButtonTheme.outline),
            onClick = {
                MockPushEventDispatcher.dispatchEvent(
                    context = context,
                    pushEvent = event,
                    delayMs = 1_000,
                )
                context.getActivity().finish()
            },
        ),
        modifier = Modifier.fillMaxWidth(),
    )
}

@Preview(name = "MockPushCard", showSystemUi = true, showBackground = true)
@Composable
fun MockPushCardPreview() {
    Column {
        // The preview adds outer padding through the modifier parameter.
        MockPushCard(Modifier.padding(SdcSpacing.spacing_16))
    }
}
