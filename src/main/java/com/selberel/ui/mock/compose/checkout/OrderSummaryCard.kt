/*
 * Renders an order summary inside a material card. A heading, an expandable product section, a
 * subtotal row and a grand total row are stacked top to bottom in one column, with dividers
 * between them. Every text comes from an OrderSummaryUiState field and is turned into a string
 * through a resource provider that is fetched once per composition. A preview builds sample state
 * so the layout can be seen with long detail text.
 */
package com.selberel.ui.mock.compose.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toTextInfo

@Composable
fun OrderSummaryCard(orderSummaryUiState: OrderSummaryUiState){

    // Fetched once and passed to every getString call below, so all labels in one composition
    // resolve against the same provider.
    val context = getResourceProvider()

    // The spacing_12 padding sits outside the card shape, while the spacing_20 insets below pad
    // the content inside the card.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(SdcSpacing.spacing_12),
        shape = shapes.medium
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title gets no bottom padding, so the expandable section is laid out directly
            // beneath it.
            Text(
                text = orderSummaryUiState.title.getString(context),
                modifier = Modifier.padding(
                    start = SdcSpacing.spacing_20,
                    top = SdcSpacing.spacing_20,
                    end = SdcSpacing.spacing_20
                ),
                style = SmileTextStyle.heading5
            )

            // The nested expandable state is passed through unchanged, and this composable holds
            // no expand or collapse state of its own.
            ExpandableCard(expandableCardUIState = orderSummaryUiState.expandableCard)

            // The top padding separates this divider from the expandable section. It has no bottom
            // padding because the row that follows adds its own vertical spacing_20.
            Divider(
                modifier = Modifier.padding(
                    start = SdcSpacing.spacing_20,
                    top = SdcSpacing.spacing_20,
                    end = SdcSpacing.spacing_20
                )
            )

            // SpaceBetween in a full-width row pushes the label to the start and the amount to the
            // end, for example "Subtotal" on the left and "$2050.00" on the right.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = SdcSpacing.spacing_20,
                        vertical = SdcSpacing.spacing_20
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Both subtotal texts take the secondary text color, while the grand total texts
                // below keep their base style colors, so the two rows look different.
                Text(
                    text = orderSummaryUiState.subTotalLabel.getString(context),
                    style = SmileTextStyle.label.copy(color = SmileColors.textSecondary)
                )
                Text(
                    text = orderSummaryUiState.subTotal.getString(context),
                    style = SmileTextStyle.bodySmall.copy(color = SmileColors.textSecondary)
                )
            }
            // Padding here is horizontal only, since the rows above and below already supply the
            // vertical spacing.
            Divider(
                modifier = Modifier.padding(
                    horizontal = SdcSpacing.spacing_20
                )
            )
            // Uses the same layout as the subtotal row, but the label and value keep the
            // unmodified label and bodySmall styles.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = SdcSpacing.spacing_20,
                        vertical = SdcSpacing.spacing_20
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = orderSummaryUiState.grandTotalLabel.getString(context),
                    style = SmileTextStyle.label
                )
                Text(
                    text = orderSummaryUiState.grandTotal.getString(context),
                    style = SmileTextStyle.bodySmall
                )
            }
        }
    }
}

/**
 * Sample strings are converted with toTextInfo and toImageInfo, so the preview is driven by the
 * same UI state types as the real card.
 */
@Preview
@Composable
fun OrderSummaryCardPreview(){
    val expandableCardUIState = ExpandableCardUIState(
        alignerImage = "https://upload.wikimedia.org/wikipedia/commons/8/80/SmileCareClub_Aligner.png".toImageInfo(),
        alignerName = "Nighttime Clear Aligners".toTextInfo(),
        alignerDescription = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.".toTextInfo(),
        wearTimeLabel = "Wear time: ".toTextInfo(),
        wearTime = "10 continuous hrs/night".toTextInfo(),
        treatmentTimeLabel = "Treatment time: ".toTextInfo(),
        treatmentTime = "About 10 months".toTextInfo()
    )
    // Subtotal and grand total get identical sample amounts, and the card shows both exactly as
    // given without computing anything.
    OrderSummaryCard(
        orderSummaryUiState = OrderSummaryUiState(
        title = "OrderSummary".toTextInfo(),
        expandableCard = expandableCardUIState,
        subTotalLabel = "Subtotal".toTextInfo(),
        subTotal = "$2050.00".toTextInfo(),
        grandTotalLabel = "Grand Total".toTextInfo(),
        grandTotal = "$2050.00".toTextInfo(),
    )
    )
}
