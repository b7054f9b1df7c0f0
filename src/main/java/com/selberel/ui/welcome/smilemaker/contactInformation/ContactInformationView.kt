/*
 * Renders a scrollable contact-information form that draws everything, including title, body,
 * three input fields, a continue button and legal terms, from one ContactInformationUIState. The
 * view keeps no field values of its own: each field's text and its change handler both come from
 * the state object, so edits go back to whoever owns that state, and the view shows the updated
 * values when it receives the new state.
 */
package com.selberel.ui.welcome.smilemaker.contactInformation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.SmileTextField
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.welcome.smilemaker.contactInformation.state.ContactInformationUIState

@Composable
fun ContactInformationView(uiState: ContactInformationUIState) {
    Scaffold(
        topBar = {},
        backgroundColor = SdcColors.background
    ) {
        // The padding is applied before verticalScroll, so the 20dp side margins stay fixed while
        // the content scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            ContentfulRichText(
                text = uiState.title,
                modifier = Modifier.padding(top = 32.dp, bottom = 16.dp),
                textStyle = SdcTextStyle.title2
            )
            ContentfulRichText(
                text = uiState.body,
                modifier = Modifier.padding(bottom = 24.dp),
                textStyle = SdcTextStyle.default
            )
            // Each field's onValueUpdate is wired to the onUpdate of the same field state it
            // displays, so typed text only appears once the owner of uiState applies it.
            SmileTextField(
                uiState = uiState.firstNameField,
                modifier = Modifier.padding(bottom = 24.dp),
                onValueUpdate = uiState.firstNameField.onUpdate
            )
            SmileTextField(
                uiState = uiState.emailField,
                modifier = Modifier.padding(bottom = 24.dp),
                onValueUpdate = uiState.emailField.onUpdate
            )
            // Unlike the fields above, the zip code field gets no bottom padding.
            SmileTextField(uiState.zipCodeField, onValueUpdate = uiState.zipCodeField.onUpdate)
            Spacer(modifier = Modifier.weight(1f))
            // Whatever the button shows and does comes from continueButtonUIState; this call only
            // adds layout.
            AppButton(
                uiState = uiState.continueButtonUIState,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
            )

            // The legal terms come from the nested contactInformationScreen and use the default
            // text style, unlike the title and body.
            ContentfulRichText(
                text = uiState.contactInformationScreen.legalTerms,
                modifier = Modifier.padding(bottom = 40.dp)
            )
        }
    }
}
