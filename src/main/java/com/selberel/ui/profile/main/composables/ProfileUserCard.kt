/*
 * Shows a tappable profile card with the user's initials, name and email and a trailing chevron,
 * or a shimmer placeholder while data loads. ProfileUserCard reads a UserCardUiState and shows
 * nothing when the state is neither loading nor visible. When loading, it passes the brush from
 * LoadingEffect to ProfileUserCardShimmer instead of building the content row. Text values are
 * resolved through getString with the current resource provider.
 */
package com.selberel.ui.profile.main.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.selberel.R
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.composables.LoadingEffect
import com.selberel.theme.composables.ShimmerLine
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.profile.main.UserCardUiState
import com.selberel.utils.providers.getString

@Composable
fun ProfileUserCard(
    cardUiState: UserCardUiState,
    modifier: Modifier = Modifier,
) {
    val resourceProvider = getResourceProvider()
    val shouldDisplayLoading = cardUiState.isLoading
    // Loading forces the card to show even when isVisible is false, so isLoading=true with
    // isVisible=false still renders the shimmer.
    val shouldDisplayView = cardUiState.isLoading || cardUiState.isVisible
    // Returning before the Card is emitted means a hidden card takes no space and adds no top
    // padding.
    if (!shouldDisplayView) return

    val cardMargin = SdcSpacing.spacing_1
    val cardModifier = modifier
        .fillMaxWidth()
        .padding(top = cardMargin)
    Card(
        modifier = cardModifier.clickable(onClick = remember(cardUiState) {
            { cardUiState.onCardClicked() }
        }),
        shape = MaterialTheme.shapes.large,
    ) {
        // Loading takes precedence over content, so stale name or email text is never shown
        // alongside the placeholder.
        if (shouldDisplayLoading) {
            LoadingEffect { brush -> ProfileUserCardShimmer(brush) }
        } else {
            Row(
                modifier = Modifier.padding(
                    start = SdcSpacing.spacing_16,
                    top = SdcSpacing.spacing_16,
                    end = SdcSpacing.spacing_8,
                    bottom = SdcSpacing.spacing_16
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ImageInitials(cardUiState.initials.getString(resourceProvider))
                // weight(1f) gives the text column all width left between the initials and the
                // chevron, which keeps the chevron at the end edge. Long names are cut with an
                // ellipsis after two lines and the email after one.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = SdcSpacing.spacing_16),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = cardUiState.name.getString(resourceProvider),
                        style = SmileTextStyle.label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    Text(
                        text = cardUiState.email.getString(resourceProvider),
                        style = SmileTextStyle.bodySmall,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                // A null contentDescription marks the chevron as decorative, so accessibility
                // services skip it.
                Image(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
fun ProfileUserCardShimmer(brush: Brush, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = SdcSpacing.spacing_16, vertical = SdcSpacing.spacing_16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This square block stands in the leading initials slot, so the placeholder keeps the same
        // overall shape as the loaded card.
        ShimmerLine(
            brush,
            modifier = Modifier.size(SdcSpacing.spacing_60)
        )
        Spacer(modifier = Modifier.width(SdcSpacing.spacing_16))
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ShimmerLine(brush)
            Spacer(modifier = Modifier.height(SdcSpacing.spacing_10))
            // The shorter second line covers only 40 percent of the width available to it, which
            // makes it read as the email line under the name.
            ShimmerLine(brush, modifier = Modifier.fillMaxWidth(0.4f))
        }
    }
}
