/*
 * Renders a confirmation card from an IkConfirmationUiState, showing its title beside a square
 * image and its body text underneath. The card holds a white, padded column whose first row pairs
 * the rich-text title with the image, and the body follows below that row.
 */
package com.selberel.ui.home.postbuynow.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.theme.white
import com.selberel.ui.home.postbuynow.IkConfirmationUiState
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes
import com.selberel.utils.providers.toPainter

@Composable
fun IkConfirmationCard(uiState: IkConfirmationUiState) {
    // Fetched once here in composable scope because toPainter needs it to turn uiState.image into
    // a painter.
    val resourceProvider = getResourceProvider()
    // The Card takes its medium corner shape from the shared shapes object.
    Card(
        shape = shapes.medium
    ) {
        // The white background comes before the padding, so the padded margin inside the card is
        // also white.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .padding(SdcSpacing.spacing_20),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) lets the title fill whatever width the 64-unit image leaves, so long
                // titles wrap instead of pushing the image off; the end padding keeps a gap
                // between them.
                ContentfulRichText(
                    uiState.title,
                    Modifier
                        .padding(end = SdcSpacing.spacing_14)
                        .weight(1f),
                    textStyle = SdcTextStyle.title4
                )
                // contentDescription is null, so accessibility services treat the image as
                // decorative and skip it.
                Image(
                    modifier = Modifier
                        .height(SdcSpacing.spacing_64)
                        .width(SdcSpacing.spacing_64),
                    painter = uiState.image.toPainter(resourceProvider),
                    contentDescription = null
                )
            }
            // Placed in the Column after the Row, so the body spans the full width below both
            // title and image.
            ContentfulRichText(
                uiState.body, modifier = Modifier.padding(top = SdcSpacing.spacing_24)
            )
        }
    }
}
