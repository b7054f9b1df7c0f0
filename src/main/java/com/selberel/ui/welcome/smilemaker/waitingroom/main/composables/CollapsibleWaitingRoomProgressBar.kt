/*
 * Draws the waiting-room progress card inside a column whose padding and corner radius shrink as
 * the page scrolls down. The scroll position is turned into a ratio from 1 down to 0, and every
 * size is scaled by it. The same ratio is also passed to ProgressCard. The fields of the UI state
 * fill the card's image, texts, stepper and optional button.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.composables

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selberel.utils.providers.TextInfo
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.ProgressStepper
import com.selberel.ui.welcome.smilemaker.waitingroom.composables.ProgressCard
import com.selberel.ui.welcome.smilemaker.waitingroom.composables.ProgressCardType
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomProgressBarUIState

@Composable
fun CollapsibleWaitingRoomProgressBar(
    uiState: WaitingRoomProgressBarUIState,
    scrollState: ScrollState
) {
    // region Script to manage scroll
    val offset = 80.dp
    // Scroll
    val isScrolled: Boolean = scrollState.value in 0..(offset.value.toInt())
    // Int divided by Float gives a Float, so nothing is truncated: a scroll of 0 gives 1, 40 gives
    // 1 - 40/80 = 0.5, and 80 gives 0. Any value past 80 falls outside the range, so the ratio
    // stays at 0.
    val ratio: Float = if(isScrolled) {
        1 - (scrollState.value / offset.value)
    } else 0.0f

    // At a ratio of 0.5 these give 10 dp of side padding, 8 dp at the top and 20 dp at the bottom.
    val size: Dp = 20.dp * ratio
    val topSize: Dp = 16.dp * ratio
    val bottomSize: Dp = 40.dp * ratio
    // endregion

    val modifier: Modifier = Modifier
        .padding(
            start = size,
            end = size,
            top = topSize,
            bottom = bottomSize
        )
        .clip(RoundedCornerShape(8.dp * ratio))
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The stepper always has 3 steps, whatever the status.
        ProgressCard(
            type = ProgressCardType.BIG,
            image = uiState.asset,
            title = uiState.title ?: TextInfo.EMPTY,
            body = uiState.body,
            progressStepper = ProgressStepper(
                step = uiState.status,
                totalSteps = 3,
                message = uiState.progressText ?: TextInfo.EMPTY
            ),
            progressStepperVisible = uiState.progressVisible,
            button = uiState.btnText?.let {
                // A button is built only when btnText is non-null. Otherwise the card gets a null
                // button.
                ButtonUiState(
                    text = it,
                    onClick = uiState.eventOnClick,
                    theme = SdcButtonTheme.filled
                )
            },
            footer = uiState.footer,
            visibilityFactor = ratio,
            withRelativeHeight = true
        )
    }
}
