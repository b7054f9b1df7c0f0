/*
 * Renders a LearnMoreUiState as four steps in a vertical scroll, with a call-to-action button
 * pinned over the bottom edge. Each step gets a minimum height of one screen. The third step has a
 * transparent background and is layered over a short primary-coloured strip, and the fourth step
 * uses the primary colour. A spacer at the end of the scroll leaves extra room under the pinned
 * button.
 */
package com.selberel.ui.welcome.learnmore.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.selberel.theme.composables.SmileButton
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.learnmore.old.LearnMoreUiState
import com.selberel.utils.providers.getString

@Composable
fun LearnMoreView(uiState: LearnMoreUiState) {
    val configuration = LocalConfiguration.current
    // Screen height in dp, used as every step's minimum height. For example, a screenHeightDp of
    // 800 makes each step at least 800.dp tall. Because LocalConfiguration is a composition local,
    // a configuration change recomposes this view with the new height.
    val height = configuration.screenHeightDp.dp

    // Later children of a Box are drawn on top, so the button column below covers the scrolling
    // content.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LearnMoreStep(
                modifier = Modifier.sizeIn(minHeight = height),
                state = uiState.step0,
            )

            LearnMoreStep(
                modifier = Modifier.sizeIn(minHeight = height),
                state = uiState.step1,
            )

            // Stacks the strip column and the third step in one slot, with the step drawn on top.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Bottom arrangement within a screen-high minimum places the strip's bottom one
                // screen height below the top of this slot.
                Column(
                    modifier = Modifier.sizeIn(minHeight = height),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .sizeIn(minHeight = SdcSpacing.spacing_120)
                            .fillMaxWidth()
                            .background(color = MaterialTheme.colors.primary)
                    )
                }
                // The transparent background lets the primary strip behind it show through.
                LearnMoreStep(
                    modifier = Modifier.sizeIn(minHeight = height),
                    state = uiState.step2,
                    color = Color.Transparent
                )
            }
            LearnMoreStep(
                modifier = Modifier.sizeIn(minHeight = height),
                state = uiState.step3,
                color = MaterialTheme.colors.primary
            )
            Spacer(modifier = Modifier.height(SdcSpacing.spacing_60))
        }

        // The opaque onPrimary background hides the scrolled content that passes under the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.colors.onPrimary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label is resolved through the resource provider, and taps go straight to
            // uiState.onCtaClick.
            SmileButton(
                text = uiState.btnTitle.getString(getResourceProvider()),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(vertical = SdcSpacing.spacing_8)
                    .padding(horizontal = SdcSpacing.spacing_16)
                    .sizeIn(maxWidth = SdcSpacing.spacing_335),
                onClick = uiState.onCtaClick
            )
        }
    }

}
