/*
 * Shows a strip of post images in a two-row, horizontally scrolling grid under a rich-text title.
 * The public section gets its view model from Koin, initializes it once with the current
 * lifecycle, observes its UI state and hands that state plus a paging callback to a private view.
 * The view asks for the next page whenever the last cell is composed, and keeps the tapped post in
 * local state. A non-null selection opens a dialog.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.stackla

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.resourceProvider
import com.selberel.utils.providers.orEmpty
import com.selberel.utils.providers.toPainter
import org.koin.androidx.compose.koinViewModel

@Composable
fun StacklaPostsSection(
    viewModel: StacklaPostsViewModel = koinViewModel()
) {
    val lifecycle = LocalLifecycleOwner.current

    // Keyed on Unit, so initialize runs once when the section enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.initialize(
            lifecycle = lifecycle.lifecycle
        )
    }

    // Reading value below subscribes this composable, so each new state from the view model
    // recomposes the view.
    val uiState = viewModel.observeUiState()
    StacklaPostsView(
        state = uiState.value,
        fetchNextPage = { viewModel.fetchNextPage() }
    )
}

@Composable
private fun StacklaPostsView(
    state: StacklaUiState,
    fetchNextPage: () -> Unit
) {
    val resourceProvider = resourceProvider
    val spacing12 = SdcSpacing.spacing_12
    val spacing20 = SdcSpacing.spacing_20


    // Holds the tapped post, and null means no dialog. It is remembered here, so it survives
    // recomposition but is reset when the section leaves composition.
    val selectedPost = remember { mutableStateOf<StacklaPostUiState?>(null) }

    Column(
        modifier = Modifier
            .background(SdcColors.grayLightest)
            .padding(top = SdcSpacing.spacing_20, bottom = SdcSpacing.spacing_40),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        ContentfulRichText(
            text = state.title.orEmpty(),
            modifier = Modifier.padding(horizontal = spacing20)
        )

        // The fixed 300 dp height is split between two rows with 12 spacing between them, and
        // items fill each column before moving right.
        LazyHorizontalGrid(
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp)
                .padding(top = SdcSpacing.spacing_20),
            rows = GridCells.Fixed(2),
            horizontalArrangement = Arrangement.spacedBy(spacing12),
            verticalArrangement = Arrangement.spacedBy(spacing12),
            contentPadding = PaddingValues(horizontal = spacing20)
        ) {
            itemsIndexed(state.items) { index, item ->
                StacklaPostGridItemView(
                    state = item,
                    onPostClick = remember(selectedPost) {
                        { uiState: StacklaPostUiState ->
                            selectedPost.value = uiState
                        }
                    }
                )

                // Load the next page once the last item is composed
                if (index + 1 == state.items.size) {
                    // With 10 items, index 9 gives 9 + 1 == 10. Keyed on the list size, so it
                    // fires once per list size rather than on every recomposition of that cell.
                    LaunchedEffect(state.items.size) {
                        fetchNextPage()
                    }
                }
            }
        }
    }

    if (selectedPost.value != null) {
        // The dialog receives the holder itself rather than its value, so it can read or change
        // the selection.
        StacklaPostDialogView(selectedPost = selectedPost)
    }
}

@Composable
private fun StacklaPostGridItemView(
    state: StacklaPostUiState,
    onPostClick: (StacklaPostUiState) -> Unit
) {
    // fillMaxHeight plus aspectRatio(1f) makes each image a square whose side is the row height.
    Image(
        modifier = Modifier
            .fillMaxHeight()
            .aspectRatio(1f)
            .clickable {
                onPostClick(state)
            },
        painter = state.image.toPainter(resourceProvider),
        contentDescription = null,
    )
}
