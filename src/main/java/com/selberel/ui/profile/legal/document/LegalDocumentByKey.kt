/*
 * Connects LegalDocumentViewModel to Compose: it listens for one-off events, starts loading by
 * key, then draws from the observed UI state.
 */
package com.selberel.ui.profile.legal.document

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.selberel.data.utils.observeEvent
import org.koin.androidx.compose.koinViewModel

@Composable
fun LegalDocumentByKey(
    key: String,
    model: LegalDocumentViewModel = koinViewModel()
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentActivity = LocalContext.current as Activity
    // Keyed on Unit, so observer registration and initByKey run once when this enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        model.onEvent().observeEvent(lifecycleOwner) {
            when (it) {
                LegalDocumentEvent.CloseScreen -> currentActivity.finish()
            }
        }
        model.initByKey(key)
    }
    val uiState by model.observeUiState()
    // Nothing is drawn while legalScreenUiState is null.
    uiState.legalScreenUiState?.let { LegalDocumentView(it, uiState.onBack) }
}
