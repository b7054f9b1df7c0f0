/*
 * Renders a card on a light gray background. It shows a heading from the UI state, then a white
 * rounded panel holding a thumbnail with a centered overlay icon above a description line. Title
 * and description become text through one resource provider fetched per composition. Tapping
 * anywhere on the white panel calls the state's onClick, but the heading itself takes no clicks.
 * The thumbnail has a fixed height, so the panel is that height plus the description text.
 */
package com.selberel.ui.welcome.smilemaker.explainerVideo

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.selberel.R
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.providers.getString

@Composable
fun ExplainerVideoCard(uiState: ExplainerVideoUi) {
    // Fetched once and shared by both getString calls below.
    val resourceProvider = getResourceProvider()
    Column(
        modifier = Modifier
            .background(SdcColors.grayLightest)
            .padding(horizontal = SdcSpacing.spacing_20)
            .padding(vertical = SdcSpacing.spacing_20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiState.title.getString(resourceProvider),
            modifier = Modifier.padding(vertical = SdcSpacing.spacing_20),
            style = SdcTextStyle.title2
        )
        // Clip comes before background and clickable, so the white fill and the click ripple both
        // stay inside the rounded corners.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(SdcSpacing.spacing_8))
                .background(SdcColors.white)
                .clickable { uiState.onClick() },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Placed first in the inner column so the image sits above the description, edge to
            // edge with the panel's top corners.
            ExplainerVideoThumbnailView()
            Text(
                text = uiState.description.getString(resourceProvider),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SdcSpacing.spacing_20)
                    .padding(vertical = SdcSpacing.spacing_12),
                style = SdcTextStyle.small
            )
        }
    }
}

@Preview
@Composable
fun Preview_ExplainerVideoCard() {
    // Only onClick is passed, so title and description fall back to the defaults declared by
    // ExplainerVideoUi.
    ExplainerVideoCard(uiState = ExplainerVideoUi(onClick = { }))
}

@Composable
fun ExplainerVideoThumbnailView() {
    // Height is fixed while width follows the panel, so the box's aspect ratio changes with screen
    // width.
    Box(
        modifier = Modifier
            .height(SdcSpacing.spacing_179)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // FillBounds stretches the backdrop to the box exactly, distorting its proportions rather
        // than cropping.
        Image(
            painter = painterResource(id = R.drawable.explainer_video_thumbnail),
            contentScale = ContentScale.FillBounds,
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // Drawn after the backdrop, so it sits on top, centered by the Box's contentAlignment in a
        // fixed square of spacing_80 on each side.
        Image(
            painter = painterResource(id = R.drawable.media_thumbnail),
            contentDescription = null,
            modifier = Modifier.size(SdcSpacing.spacing_80, SdcSpacing.spacing_80)
        )
    }
}
