/*
 * Renders one tappable profile menu row from a CardUiState. While the state reports loading, the
 * card body becomes a shimmer placeholder: LoadingEffect supplies a brush to
 * ProfileMenuCardShimmer. Otherwise the row shows an optional icon, the resolved title and a
 * trailing chevron. The icon and title are resolved through the resource provider obtained during
 * composition, and the click handler wraps the state's own callback.
 */
package com.selberel.ui.profile.main.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.selberel.R
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.composables.LoadingEffect
import com.selberel.theme.composables.ShimmerLine
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.base.uiState.CardUiState
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toPainter

@Composable
fun ProfileMenuCard(cardUiState: CardUiState, modifier: Modifier = Modifier) {
    val resourceProvider = getResourceProvider()
    val isLoading = cardUiState.isLoading
    val cardModifier = modifier
        .fillMaxWidth()
        .padding(top = SdcSpacing.spacing_1)

    // The lambda is rebuilt only when cardUiState changes by equality, so recompositions with an
    // equal state reuse the same click handler; the clickable modifier is applied in both
    // branches, so the card responds to taps even while loading.
    val onMenuCardClick = remember(cardUiState) { { cardUiState.onCardClicked() } }

    Card(
        modifier = cardModifier.clickable(onClick = onMenuCardClick),
        shape = MaterialTheme.shapes.large
    ) {
        // Loading takes precedence: icon and title are never read in this branch, so they may be
        // unset while isLoading is true.
        if (isLoading) {
            LoadingEffect { ProfileMenuCardShimmer(brush = it) }
        } else {
            Row(
                modifier = Modifier.padding(
                    start = SdcSpacing.spacing_16,
                    end = SdcSpacing.spacing_8,
                    top = SdcSpacing.spacing_16,
                    bottom = SdcSpacing.spacing_16,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // With a null icon both the image and its spacing_16 spacer are skipped, so the
                // title starts directly at the row's start padding.
                cardUiState.icon?.let {
                    Image(
                        modifier = Modifier.size(SdcSpacing.spacing_24, SdcSpacing.spacing_24),
                        painter = it.toPainter(resourceProvider),
                        contentDescription = null,
                        contentScale = ContentScale.Crop,
                    )
                    Spacer(modifier = Modifier.size(SdcSpacing.spacing_16))
                }
                Text(
                    text = cardUiState.title.getString(resourceProvider),
                    modifier = Modifier,
                    style = SmileTextStyle.bodySmall,
                )
                // The weighted spacer absorbs all leftover width, pushing the chevron to the row's
                // end whatever the title length.
                Spacer(modifier = Modifier.weight(1f))
                // The chevron has no content description, so only the title text is announced for
                // this row.
                Image(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Placeholder mirroring the loaded row: a spacing_24 shimmer square stands in for the icon,
 * followed by a spacing_16 gap and one shimmer line for the title. All pieces share the caller's
 * brush, so they animate in step.
 */
@Composable
fun ProfileMenuCardShimmer(brush: Brush, modifier: Modifier = Modifier) {
    val cardModifier = modifier
        .fillMaxWidth()
        .padding(
            horizontal = SdcSpacing.spacing_16,
            vertical = SdcSpacing.spacing_16
        )
    Row(
        modifier = cardModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShimmerLine(
            brush = brush,
            modifier = Modifier.size(SdcSpacing.spacing_24)
        )
        Spacer(modifier = Modifier.width(SdcSpacing.spacing_16))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ShimmerLine(brush = brush)
        }
    }
}
