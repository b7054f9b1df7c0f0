/*
 * Renders the get-started check-in screen from a prepared UI state: a hero image over a headline,
 * rich body copy and a continue button, all on the primary background color. The image and
 * headline are resolved through the resource provider taken at composition. A transparent toolbar
 * is layered over the content, and its back action closes the hosting activity. The composable
 * keeps no state of its own and only reads what it is given.
 */
package com.selberel.ui.checkin.getstarted

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.TransparentToolbar
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.getActivity
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toPainter

@Composable
fun GetStartedCheckInView(uiState: GetStartedCheckInUiState) {
    val activity = LocalContext.current.getActivity()
    val resourceProvider = getResourceProvider()

    Scaffold(backgroundColor = SmileColors.primary) {
        Box(contentAlignment = Alignment.TopCenter) {
            // zIndex(1f) draws the toolbar above the Column declared after it in the same Box,
            // which would otherwise cover it.
            TransparentToolbar(modifier = Modifier.zIndex(1f), onBack = { activity.finish() })

            // Used only by the continue button, giving it full width with spacing_20 above and
            // below.
            val ctaModifier = Modifier.fillMaxWidth().padding(top = SdcSpacing.spacing_20, bottom = SdcSpacing.spacing_20)
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                // weight(1f) gives the image all height the text column leaves over; with
                // FillWidth and BottomCenter, an image taller than that space keeps its bottom
                // edge and loses its top.
                Image(
                    painter = uiState.media.toPainter(resourceProvider = resourceProvider),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    alignment = Alignment.BottomCenter,
                    contentScale = ContentScale.FillWidth,
                )
                Column(
                    modifier = Modifier.padding(SdcSpacing.spacing_20),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = uiState.headline.getString(resourceProvider),
                        color = SmileColors.textWhite,
                        style = SmileTextStyle.heading2
                    )
                    // Padding on all sides makes this spacer twice spacing_8 tall.
                    Spacer(modifier = Modifier.padding(SdcSpacing.spacing_8))
                    ContentfulRichText(
                        text = uiState.bodyCopy,
                        textStyle = SmileTextStyle.whiteBodyRichText
                    )
                    // The button's content and action come entirely from the state.
                    AppButton(uiState.continueButton, modifier = ctaModifier)
                }
            }
        }
    }
}
