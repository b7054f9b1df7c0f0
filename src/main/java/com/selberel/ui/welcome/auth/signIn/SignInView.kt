/*
 * Renders the sign-in screen as a stateless composable: every title, field, button and error comes
 * from SignInUiState, and user edits go back only through callbacks carried inside that state. A
 * Scaffold puts the toolbar and error bar in its top bar, and a centred column below holds the
 * title, the email and password fields, and the two buttons. Since nothing is remembered here, the
 * screen changes only when it is recomposed with a new SignInUiState.
 */
package com.selberel.ui.welcome.auth.signIn

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.ErrorBar
import com.selberel.theme.composables.SmilePasswordTextField
import com.selberel.theme.composables.SmileTextField
import com.selberel.theme.composables.SmileToolbar
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing

@Composable
fun SignInView(onBack: () -> Unit, uiState: SignInUiState) {
    Scaffold(
        topBar = {
            Column {
                // The same onBack callback fills both toolbar parameters, so either action they
                // wire runs the same back handling.
                SmileToolbar(
                    onBack,
                    onBack,
                )

                // Placed inside topBar, the error shows beneath the toolbar rather than among the
                // form fields.
                ErrorBar(uiState.errorUiState)
            }
        },
        backgroundColor = SdcColors.background
    ) {
        Column(
            modifier = Modifier
                .padding(SdcSpacing.spacing_20)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ContentfulRichText(
                text = uiState.title,
                modifier = Modifier
                    .padding(top = SdcSpacing.spacing_60)
                    .align(Alignment.CenterHorizontally),
            )
            SmileTextField(
                uiState = uiState.emailField,
                modifier = Modifier.padding(top = SdcSpacing.spacing_20),
                onValueUpdate = uiState.emailField.onUpdate,
            )
            SmilePasswordTextField(
                uiState = uiState.passwordField,
                modifier = Modifier.padding(top = SdcSpacing.spacing_20),
                onValueUpdate = uiState.passwordField.onUpdate,
            )

            // This Spacer has no content, so its padding alone sets its size: spacing_20 on each
            // side gives twice spacing_20, added to the sign-in button's own top padding.
            Spacer(modifier = Modifier.padding(SdcSpacing.spacing_20))
            AppButton(
                uiState.signInButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SdcSpacing.spacing_20),
            )
            AppButton(
                uiState.forgotPasswordButton,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SdcSpacing.spacing_8),
            )
            // Filling the leftover height of the full-height column, this weighted spacer leaves
            // SpaceBetween nothing to distribute, so the items above stack from the top.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
