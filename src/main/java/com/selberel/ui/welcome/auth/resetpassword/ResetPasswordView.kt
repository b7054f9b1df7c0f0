/*
 * Draws the reset-password screen entirely from the ResetPasswordUiState passed in, and the only
 * callback it owns is onBack, which goes to the toolbar. The error bar, title, email field and
 * button stack from the top, and the screen changes only when it is redrawn with a new state.
 */
package com.selberel.ui.welcome.auth.resetpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.ErrorBar
import com.selberel.theme.composables.SmileTextField
import com.selberel.theme.composables.SmileToolbar
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing

@Composable
fun ResetPasswordView(onBack: () -> Unit, uiState: ResetPasswordUiState) {
  Scaffold(topBar = { SmileToolbar(onBack) }, backgroundColor = SdcColors.background) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      // Sits outside the padded inner column, so it spans the full width with no inset.
      ErrorBar(uiState.errorUiState)
      Column(
          modifier = Modifier.padding(SdcSpacing.spacing_20).fillMaxHeight(),
          verticalArrangement = Arrangement.SpaceBetween,
          horizontalAlignment = Alignment.CenterHorizontally) {
            ContentfulRichText(
                uiState.title,
                Modifier.padding(top = SdcSpacing.spacing_60)
                    .align(Alignment.CenterHorizontally))
            // The field's own onUpdate is passed back in, so edits go through whatever built
            // uiState.
            SmileTextField(
                uiState.emailResetField,
                Modifier.padding(top = SdcSpacing.spacing_20),
                uiState.emailResetField.onUpdate)
            AppButton(
                uiState.resetEmailButton,
                Modifier.padding(top = SdcSpacing.spacing_40).fillMaxWidth())
            // The weighted spacer takes all leftover height, so SpaceBetween has nothing to spread
            // and the content stays packed at the top.
            Spacer(modifier = Modifier.weight(1f))
          }
    }
  }
}
