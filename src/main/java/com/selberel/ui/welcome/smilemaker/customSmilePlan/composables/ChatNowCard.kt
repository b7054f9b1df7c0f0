/*
 * Renders a padded card with a title beside an image, a rich-text description and a full-width
 * button, all filled from ChatNowCardUiState. The title and button label are resolved through the
 * resource provider. Pressing the button calls startChatSession on the hosting activity, so the
 * button only does something when the card sits inside a BaseActivity.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import com.selberel.R
import com.selberel.theme.shapes
import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.base.BaseActivity
import com.selberel.ui.shared.chatbot.AdaReasonEnum
import com.selberel.ui.welcome.smilemaker.customSmilePlan.state.ChatNowCardUiState
import com.selberel.utils.providers.getString

@Composable
fun ChatNowCard(uiState: ChatNowCardUiState) {
    // The safe cast yields null when the composable is hosted by any other context, and the click
    // handler below then does nothing instead of throwing.
    val activity = LocalContext.current as? BaseActivity

    Box(
        modifier = Modifier
            .padding(
                horizontal = SdcSpacing.spacing_20,
                vertical = SdcSpacing.spacing_10,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = shapes.medium,
        ) {
            Column(
                modifier = Modifier.padding(SdcSpacing.spacing_20),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Weights 2 and 1 split the row width between the title and the image: in a
                    // 300 dp row the title gets 200 dp and the image 100 dp.
                    Text(
                        text = uiState.title.getString(getResourceProvider()),
                        modifier = Modifier
                            .weight(2f),
                        style = SdcTextStyle.title4,
                    )
                    // With a null contentDescription, accessibility services treat the image as
                    // decorative and skip it.
                    Image(
                        painter = painterResource(R.drawable.ic_frame),
                        contentDescription = null,
                        modifier = Modifier.weight(1f)
                    )
                }
                ContentfulRichText(
                    text = uiState.description,
                    modifier = Modifier.padding(top = SdcSpacing.spacing_24)
                )
                // On every press the click passes the same fixed topic string and reason value to
                // the activity.
                AppButton(
                    text = uiState.cta.getString(getResourceProvider()),
                    modifier = Modifier
                        .padding(top = SdcSpacing.spacing_20)
                        .fillMaxWidth(),
                    theme = SdcButtonTheme.getLarge(SdcButtonTheme.filled),
                    onClick = { activity?.startChatSession("Dental", AdaReasonEnum.CustomSmilePlanSupport) }
                )
            }
        }
    }
}

@Preview
@Composable
fun Preview_ChatNowCard() {
    // Builds the card from a default ChatNowCardUiState, so the preview shows whatever defaults
    // that state declares.
    ChatNowCard(ChatNowCardUiState())
}
