/*
 * Registers the custom smile plan's explainer video destination in its navigation graph and hands
 * all rendering to the general explainer video screen.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.composables

import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.ui.welcome.smilemaker.customSmilePlan.CustomSmilePlanNavGraph
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoGeneralScreen

@CustomSmilePlanNavGraph
@Composable
fun CustomPlanViewExplainerVideoScreen(navigator: DestinationsNavigator) {
    // The navigator passes through unchanged, so any navigation from this screen is done by the
    // shared screen.
    ExplainerVideoGeneralScreen(navigator)
}
