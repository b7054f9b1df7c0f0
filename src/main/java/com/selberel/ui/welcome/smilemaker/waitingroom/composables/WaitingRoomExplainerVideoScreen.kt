/*
 * Registers a destination in the waiting-room navigation graph that delegates entirely to the
 * shared explainer video screen, passing the navigator through so that screen can drive
 * navigation.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.composables

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoGeneralScreen
import com.selberel.ui.welcome.smilemaker.waitingroom.WaitingRoomNavGraph

@WaitingRoomNavGraph
@Composable
fun WaitingRoomExplainerVideoScreen(navigator: DestinationsNavigator) {
    ExplainerVideoGeneralScreen(navigator = navigator)
}
