/*
 * Shows the reviews area by initializing a view model, by default from Koin, with the host
 * lifecycle, then rendering its observed state in ReviewsView.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel

@Composable
fun ReviewsSection(
    model: ReviewsViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The Unit key means initialize runs once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        model.initialize(lifecycleOwner.lifecycle)
    }

    val uiState by model.observeUiState()
    Box(
        modifier = Modifier.padding(top = 0.dp)
    ) {
        ReviewsView(uiState = uiState)
    }
}
