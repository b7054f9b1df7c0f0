/*
 * Shows a full-size column holding one fixed "Smile Scanner" label, and marks the composable with
 * the OnBoardingNavGraph annotation.
 */
package com.selberel.ui.welcome.smilemaker.smileScanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selberel.ui.welcome.onboarding.aus.OnBoardingNavGraph

@OnBoardingNavGraph
@Composable
fun SmileScannerScreen() {
    // Center arrangement and horizontal centering together place the label in the middle of the
    // screen on both axes.
    Column(
        modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = "Smile Scanner")
    }
}
