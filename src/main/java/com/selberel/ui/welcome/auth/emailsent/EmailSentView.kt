/*
 * Shows a confirmation screen after an email is sent, built with Compose from a toolbar and one
 * padded, full-height column. Every text and control comes from EmailSentUiState. The only
 * behaviour passed in is onBack, which both the toolbar's back action and the column's button
 * call.
 */
package com.selberel.ui.welcome.auth.emailsent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.AppSpannable
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.SmileToolbar
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.auth.AuthNavGraph
import com.selberel.utils.providers.getString

@Composable
@AuthNavGraph
fun EmailSentView(
    onBack: () -> Unit,
    uiState: EmailSentUiState,
) {
  // Gets the provider that textBody needs to turn into a displayable string.
  val resourceProvider = getResourceProvider()
  Scaffold(
      topBar = { SmileToolbar(onBack = onBack) },
      backgroundColor = SdcColors.background,
      content = {

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
          // fillMaxHeight gives this column the whole content height, so the weighted Spacer below
          // has room to expand into.
          Column(
              modifier = Modifier
                  .padding(SdcSpacing.spacing_20)
                  .fillMaxHeight(),
              verticalArrangement = Arrangement.SpaceBetween,
              horizontalAlignment = Alignment.CenterHorizontally
          ) {
            ContentfulRichText(
                uiState.title,
                modifier = Modifier
                    .padding(top = SdcSpacing.spacing_60)
                    .align(Alignment.CenterHorizontally)
            )
            Text(
                modifier = Modifier
                    .padding(top = SdcSpacing.spacing_40)
                    .fillMaxWidth(),
                style = SmileTextStyle.bodySmall,
                text = uiState.textBody.getString(resourceProvider)
            )
            // copy swaps in onBack for any click handler the state carries, so the button always
            // navigates back.
            AppButton(
                uiState = uiState.getReturnToSingInButton().copy(onClick = onBack),
                modifier = Modifier
                    .padding(top = SdcSpacing.spacing_40)
                    .fillMaxWidth()
            )
            // weight(1f) takes all leftover height, which pushes the spannable to the bottom edge.
            // Once it does, SpaceBetween has no free space left to spread between the items.
            Spacer(modifier = Modifier.weight(1f))
            AppSpannable(
                modifier = Modifier
                    .padding(bottom = SdcSpacing.spacing_64),
                style = SmileTextStyle.caption,
                uiState = uiState.getResendSpannable()
            )
          }
        }
      })
}
