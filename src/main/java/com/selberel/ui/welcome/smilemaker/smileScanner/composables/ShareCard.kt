/*
 * Draws a padded, full-width card holding a centered title above a large outlined button, and
 * holds no state: the button hands clicks to the caller's onSharedClick callback.
 */
package com.selberel.ui.welcome.smilemaker.smileScanner.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.theme.components.AppButton
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes

/**
 * Composable function to show Share card
 * @param onSharedClick required action trigger on button click
 */

@Composable
fun ShareCard(onSharedClick: () -> Unit) {
    // The outer Box pads 20dp left and right and 10dp top and bottom, so the card is inset from
    // its container's edges.
    Box(
        Modifier
            .padding(20.dp, 10.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The card fills the width left inside that padding and takes the medium shape from the
        // imported shapes set.
        Card(
            Modifier.fillMaxWidth(),
            shapes.medium
        ) {
            // The Column stacks the title over the button, centred horizontally, with 20dp of
            // inner padding on every side.
            Column(
                Modifier.padding(20.dp), verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 20dp bottom padding on the title is the only spacing between it and the
                // button.
                Text(
                    stringResource(id = R.string.scan_scanner_share_title),
                    Modifier
                        .padding(bottom = 20.dp),
                    style = SdcTextStyle.title4
                )
                // The button fills the Column's width, and onSharedClick is passed to AppButton
                // unchanged.
                AppButton(
                    stringResource(id = R.string.scan_scanner_share_btn),
                    Modifier
                        .fillMaxWidth(),
                    SdcButtonTheme.getLarge(SdcButtonTheme.outline),
                    onSharedClick
                )
            }
        }
    }
}
