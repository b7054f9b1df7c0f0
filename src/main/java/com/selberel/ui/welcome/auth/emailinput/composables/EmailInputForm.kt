/*
 * Shows the email-entry card of a sign-in flow from an EmailInputUIState: a heading, body text, an
 * email field and a full-width continue button, stacked from the top of a white, padded column.
 * The form keeps no state of its own; it passes the field's onUpdate and the button's onClick
 * straight through, so the caller owns both input and submission. A preview shows the form with
 * callbacks that do nothing.
 */
package com.selberel.ui.welcome.auth.emailinput.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.MicroCopy
import com.selberel.data.model.contentful.base.TextField
import com.selberel.data.model.contentful.emailInput.ScreenEmailInput
import com.selberel.theme.composables.ButtonType
import com.selberel.theme.composables.SmileButton
import com.selberel.theme.composables.SmileTextField
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.mock.compose.ComposePreviewNavGraph
import com.selberel.ui.welcome.auth.emailinput.states.EmailInputUIState
import com.selberel.utils.providers.getString

@Composable
fun EmailInputForm(uiState: EmailInputUIState) {
    // Fetched once per composition and shared by every getString call below, so all copy resolves
    // through the same provider.
    val resourceProvider = getResourceProvider()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(SdcColors.white)
            .padding(SdcSpacing.spacing_20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Spacing grows down the card: 12 below the title, then 32 below the body and another 32
        // above the button.
        Text(
            text = uiState.enterEmailCard.title.getString(resourceProvider),
            modifier = Modifier.padding(bottom = SdcSpacing.spacing_12),
            style = SdcTextStyle.title3
        )
        Text(
            text = uiState.enterEmailCard.body.getString(resourceProvider),
            modifier = Modifier.padding(bottom = SdcSpacing.spacing_32),
            style = SdcTextStyle.small
        )
        // Edits reach the caller only through onUpdate; the form never holds the typed text.
        SmileTextField(
            uiState = uiState.emailField,
            onValueUpdate = uiState.emailField.onUpdate
        )
        // fillMaxWidth works inside the column's padding of 20, so the button spans the card width
        // minus 20 on each side.
        SmileButton(
            text = uiState.continueButton.text.getString(resourceProvider),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SdcSpacing.spacing_32),
            buttonType = ButtonType.LabelSmall,
            onClick = uiState.continueButton.onClick
        )
    }
}

@Composable
@ComposePreviewNavGraph
fun EmailInputScreenPreview() {
    val screen = ScreenEmailInput(
        title = MarketingCopy("entry", "Enter your email"),
        body = MicroCopy("Welcome. You’re on your way to getting a smile you love."),
        email = TextField(
            title = MicroCopy("email"),
            placeholder = MicroCopy("Enter email address")
        ),
        cta = Cta("Continue")
    )
    // The form's own column only fills the width, so this outer fillMaxHeight keeps it pinned to
    // the top of a full-height preview area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both callbacks end in the stub functions below, so typing or pressing Continue in the
        // preview has no effect.
        EmailInputForm(
            uiState = EmailInputUIState(
                screenEmailInput = screen,
                sendEmailEvent = { sentEmailEvent(email = "user@vendor.example") },
                updateEmail = { updateEmail("user@vendor.example") }
            )
        )
    }
}

// Preview stub; does nothing.
fun sentEmailEvent(email: String) {
}

// Preview stub; does nothing.
fun updateEmail(email: String) {
}
