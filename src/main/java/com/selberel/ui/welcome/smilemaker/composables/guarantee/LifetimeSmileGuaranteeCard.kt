/*
 * Renders the lifetime smile guarantee as a padded, full-width card with an image above rich body
 * text. All content comes from a LifetimeSmileGuaranteeUiState, which has already turned the
 * optional CardMini into display-ready image and text values, so this composable only lays them
 * out. The resource provider fetched at the top is passed to the image conversion, and the theme
 * shapes supply the card's corner shape.
 */
package com.selberel.ui.welcome.smilemaker.composables.guarantee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selberel.theme.SmileTheme
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes
import com.selberel.utils.providers.toPainter

@Composable
fun LifetimeSmileGuaranteeCard(
    uiState: LifetimeSmileGuaranteeUiState
) {

    // Fetched once per composition and passed to toPainter, which turns the image info into a
    // Painter.
    val resources = getResourceProvider()
    val currentTheme = shapes

    // The outer padding keeps the card 20dp in from each side and 10dp from whatever sits above or
    // below it.
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 10.dp)
    ) {

        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = currentTheme.medium
        ) {

            Column(
                Modifier
                    .padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // A null content description marks the image as decorative for accessibility.
                // FillWidth scales it to the card's inner width while keeping its aspect ratio.
                Image(
                    uiState.mediaLifeSmileGuarantee.toPainter(resources),
                    null,
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )

                // Gray small text sits 20dp below the image and 12dp above the column's own bottom
                // padding.
                ContentfulRichText(
                    text = uiState.bodyLifeSmileGuarantee,
                    modifier = Modifier
                        .padding(
                            top = 20.dp,
                            bottom = 12.dp
                        ),
                    textStyle = SdcTextStyle.small.copy(
                        color = SdcColors.gray
                    )
                )
            }
        }
    }

}

@Preview(showBackground = true)
@Composable
fun LifetimeSmileGuaranteeCardPreview() {

    SmileTheme {
    }

}
