/*
 * Draws a segmented progress bar with one thin, equally weighted indicator per step, filled up to
 * the current step and greyed while the scan is paused.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selberel.smile_scanning.ui.needhelp.ProgressStepper
import com.selberel.smile_scanning.ui.theme.Dimens
import com.selberel.smile_scanning.ui.theme.SmileColors

import kotlin.math.abs

@Composable
internal fun ProgressStepperBar(
    progressStepper: ProgressStepper,
    modifier: Modifier,
) {
    // Only the paused value (-1) switches to the secondary text color; every other step, including
    // zero, uses the primary color.
    val strokeColor =
        if (progressStepper.step == ScannerState.PAUSED.value) SmileColors.TextSecondary else SmileColors.PrimaryColor

    // abs makes the paused step show one filled segment instead of none: step -1 with 3 total
    // steps fills segment 0 only.
    val strokeStepCount = abs(progressStepper.step)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(Dimens.four_dp),
            verticalAlignment = Alignment.Top
        ) {
            // Segments are fully filled or empty: with 4 total steps and step 2, indices 0 and 1
            // fill and 2 and 3 stay empty.
            for (x in 0 until progressStepper.totalSteps) {
                LinearProgressIndicator(
                    progress = if (x < strokeStepCount) Dimens.one_float else Dimens.zero_float,
                    modifier = Modifier
                        .weight(Dimens.one_float)
                        .height(Dimens.four_dp),
                    color = strokeColor,
                    backgroundColor = SmileColors.LightGray,
                )
            }
        }
    }
}
