/*
 * Draws a screen that asks for a phone number, built entirely from one LetUsNotifyYouUiState. The
 * view keeps no state of its own: it reads the texts, the phone field and both button states from
 * the ui state, and edits to the phone field go back through phoneNumberField.onUpdate. The
 * preview builds a sample ViewBasic with two ctas and a legal clause. It wraps that content in a
 * LetUsNotifyYouUiState with no-op callbacks and renders it inside SmileTheme.
 */
package com.selberel.ui.welcome.smilemaker.letusnotifyyou

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.LegalClause
import com.selberel.data.model.contentful.base.LegalFormOption
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.theme.SmileTheme
import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.DisclaimerText
import com.selberel.theme.composables.SmilePhoneTextField
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.utils.providers.toTextInfo

/**
 * Holds no remembered state apart from the scroll position, so every displayed value and every
 * action comes from uiState. A new uiState instance redraws the screen. The order of children in
 * the Column is the top-to-bottom order on screen: title, body, phone field, submit, no thanks,
 * legal terms, then the optional disclaimer.
 */
@Composable
fun LetUsNotifyYouView(uiState: LetUsNotifyYouUiState) {
    Scaffold(
        topBar = {

        },
        backgroundColor = SdcColors.background,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = SdcSpacing.spacing_20, vertical = SdcSpacing.spacing_32),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Title
                ContentfulRichText(
                    text = uiState.title,
                    textStyle = SdcTextStyle.title2
                )

                // Body text
                ContentfulRichText(
                    text = uiState.body,
                    modifier = Modifier.padding(top = SdcSpacing.spacing_16),
                    textStyle = SdcTextStyle.default
                )

                // Phone number text field
                SmilePhoneTextField(
                    uiState = uiState.phoneNumberField,
                    modifier = Modifier.padding(top = SdcSpacing.spacing_24),
                    type = uiState.phoneTextFieldType,
                    onValueUpdate = uiState.phoneNumberField.onUpdate
                )
                // The weighted spacer sits between the phone field and the submit button,
                // separating the input area from the two action buttons.
                Spacer(Modifier.weight(1f))

                // Submit button
                AppButton(
                    uiState = uiState.submitButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SdcSpacing.spacing_24),
                )

                // NoThanks button
                AppButton(
                    uiState = uiState.noThanksButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SdcSpacing.spacing_16)
                )
                // Legal Terms
                ContentfulRichText(
                    text = uiState.legalTerms,
                    modifier = Modifier.padding(top = SdcSpacing.spacing_16)
                )

                // Disclaimer
                val disclaimerBody = uiState.disclaimerBody
                // Copying the property into a local val lets the null check smart-cast it for the
                // DisclaimerText call. When it is null, the screen ends with the legal terms.
                if (disclaimerBody != null) {
                    // The disclaimer title always comes from a fixed string resource converted
                    // with toTextInfo. Only the body varies with the state.
                    DisclaimerText(
                        titleText = stringResource(R.string.disclaimer_title).toTextInfo(),
                        bodyText = disclaimerBody,
                        modifier = Modifier.padding(vertical = 16.dp)
                    )
                }
            }
        }
    )
}

/**
 * Renders only in the IDE preview with a visible background and is not used by the running screen.
 */
@Preview(showBackground = true)
@Composable
fun LetUsNotifyYouViewPreview() {
    // Two ctas are supplied here, matching the two buttons the view draws, and legalFormOption
    // carries the legal clause text for the sample content.
    val view = ViewBasic(
        headline = "Let us notify you.",
        bodyCopy = "Please provide your mobile number if you\u2019d like us to text you as soon as your Custom Smile Plan is ready to view.",
        cta = listOf(Cta("Continue"), Cta("No thanks")),
        legalFormOption = LegalFormOption(
            legalClause = LegalClause(
                bodyCopy = "By providing my phone number and selecting 'Continue' I agree to receive occasional automated or prerecorded marketing and transactional phone calls and text messages from BrightBite Co to the phone number provided above. Message and data rates may apply. Consent is not a condition of purchase. Message frequency varies. I also agree to SMS Terms. Text \u2018STOP\u2019 anytime to unsubscribe."
            )
        )
    )
    // An empty phoneNumber makes the field start blank. The no-op lambdas mean typing or tapping
    // either button changes nothing in the preview.
    val state = LetUsNotifyYouUiState(
        isLoading = false,
        viewBasic = view,
        phoneNumber = "",
        updatePhoneNumber = {},
        onSubmitClicked = {},
        onNoThanksClicked = {}
    )
    // Wrapping the view in SmileTheme lets the preview render under the app theme rather than bare
    // defaults.
    SmileTheme {
        LetUsNotifyYouView(state)
    }
}
