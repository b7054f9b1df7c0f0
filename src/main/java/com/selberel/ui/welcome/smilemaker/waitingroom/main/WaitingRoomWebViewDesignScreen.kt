/*
 * As part of the waiting-room nav graph, this screen forwards its URL and modifier unchanged to
 * SmileWebView.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selberel.ui.welcome.smilemaker.waitingroom.WaitingRoomNavGraph
import com.selberel.utils.SmileWebView

/**
 * This screen displays a web view for a given url
 */
@WaitingRoomNavGraph
@Composable
fun WaitingRoomWebViewDesignScreen(url: String, modifier: Modifier = Modifier) {
    // Nothing else is drawn, so all page behaviour comes from SmileWebView.
    SmileWebView(url, modifier)
}
