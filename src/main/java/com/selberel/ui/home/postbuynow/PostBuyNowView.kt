/*
 * Renders the post-purchase home section from the view model's observed state: a confirmation
 * card, a fixed gap, then a steps card when step data exists. The view model gets the hosting
 * lifecycle once, and state changes drive recomposition.
 */
package com.selberel.ui.home.postbuynow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import com.selberel.ui.home.postbuynow.composables.IkConfirmationCard
import com.selberel.ui.home.postbuynow.composables.IkStepsCard
import com.selberel.ui.mock.compose.ComposePreviewNavGraph
import org.koin.androidx.compose.koinViewModel

@ComposePreviewNavGraph
@Composable
fun PostBuyNowView(
    model: PostBuyNowViewModel = koinViewModel(),
    actions: PostBuyNowUiState? = null
) {
    val loaded by model.observeUiState()
    // The buttons take the actions the host hands on (the home's); without them they do nothing.
    val uiState = actions?.let(loaded::withActionsOf) ?: loaded
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so initialize runs once while this view stays composed, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.initialize(lifecycleOwner.lifecycle)
    }
    Column(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        IkConfirmationCard(
            uiState = uiState.confirmation
        )
        Spacer(Modifier.height(20.dp))
        // When steps is null this is skipped, leaving only the trailing spacer.
        uiState.steps?.run {
            IkStepsCard(uiState = this)
        }
    }
}
