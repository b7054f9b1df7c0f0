/*
 * The texts the live lobby fades in over the camera preview: the header that says what the user
 * sees, and the footer that says how the scan goes.
 */
package com.selberel.smile_scanning.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle
import com.selberel.smile_scanning.ui.theme.White

@Composable
fun PlaceContent() {
    Text(
        text = stringResource(R.string.live_lobby_cutting_edge),
        color = White,
        textAlign = TextAlign.Center,
        style = SmileMakerStyle.Heading2
    )
}

@Composable
fun HowItWorks() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.live_lobby_get_ready),
            color = White,
            textAlign = TextAlign.Center,
            style = SmileMakerStyle.Title
        )
        Text(
            text = stringResource(R.string.live_lobby_start_scan),
            color = White,
            textAlign = TextAlign.Center,
            style = SmileMakerStyle.Body,
            modifier = Modifier.padding(top = 8.dp, bottom = 32.dp)
        )
    }
}
