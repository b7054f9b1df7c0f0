/*
 * Shows the legal menu as a toolbar with a title and one card per option, both read from the view
 * model's menu state. It also opens the document screen when the view model reports that a card
 * was clicked. Inside a one-time effect, the view model is first given the host lifecycle and only
 * then are its events observed, tied to that same lifecycle.
 */
package com.selberel.ui.profile.legal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.data.utils.observeEvent
import com.selberel.destinations.LegalDocumentScreenDestination
import com.selberel.theme.composables.TitleToolbar
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.profile.main.composables.ProfileMenuCard
import com.selberel.utils.providers.getString
import org.koin.androidx.compose.koinViewModel

@LegalNavGraph(start = true)
@Composable
fun LegalMenuScreen(
    navigator: DestinationsNavigator,
    onBack: () -> Unit,
    model: LegalViewModel = koinViewModel(),
) {
    val resourceProvider = getResourceProvider()
    val lifecycle = LocalLifecycleOwner.current
    // The Unit key runs initialization and observer registration once when the screen enters
    // composition, not again on recomposition.
    LaunchedEffect(Unit) {
        model.initialize(lifecycle.lifecycle)
        model.onEvent().observeEvent(lifecycle) { event ->
            when (event) {
                is LegalEvent.OnLegalMenuCardClicked -> {
                    // The document state carried by the click event becomes the destination's
                    // argument.
                    navigator.navigate(
                        LegalDocumentScreenDestination(
                            event.legalDocUiState
                        )
                    )
                }
                else -> Unit
            }
        }
    }
    val uiState by model.observeUiState()
    val menuUiState by derivedStateOf { uiState.menu }
    Scaffold(
        topBar = {
            TitleToolbar(
                menuUiState.title.getString(resourceProvider),
                onBack = onBack,
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(top = SdcSpacing.spacing_20),
        ) {
            // Cards appear in list order, and an empty options list leaves only the toolbar.
            menuUiState.options.forEach { option ->
                ProfileMenuCard(option)
            }
        }
    }
}
