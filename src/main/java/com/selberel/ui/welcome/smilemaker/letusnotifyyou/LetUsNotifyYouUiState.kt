/*
 * Turns a loaded content model, the current phone input and screen callbacks into ready-to-render
 * fields for a phone-number notification screen. All derived properties are computed once, when
 * the instance is built, from the constructor values, so each new instance with a changed phone
 * number gets fresh validation and a fresh submit action.
 */
package com.selberel.ui.welcome.smilemaker.letusnotifyyou

import com.selberel.data.model.contentful.base.TextField
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.PhoneTextFieldType
import com.selberel.ui.base.uiState.TextFieldUiState
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class LetUsNotifyYouUiState(
    val isLoading: Boolean,
    private val viewBasic: ViewBasic? = null,
    private val phoneNumber: String = "",
    private val phoneNumberAllowErrors: Boolean = false,
    private val updatePhoneNumber: (String) -> Unit,
    private val onSubmitClicked: (String) -> Unit,
    private val onNoThanksClicked: () -> Unit,
    val locale: String? = null
) {

    val title = viewBasic?.headline.toTextInfo()
    val body = viewBasic?.bodyCopy.toTextInfo()

    /**
     * This must stay above phoneNumberField, because property initializers run in order and
     * phoneNumberErrors reads it while phoneNumberField is being built.
     */
    private val phoneNumberTextField: TextField? = viewBasic?.subCollectionTextField?.firstOrNull()
    val phoneNumberField = TextFieldUiState(
        text = phoneNumber,
        label = phoneNumberTextField?.title?.copy.toTextInfo(),
        placeholder = phoneNumberTextField?.placeholder?.copy.toTextInfo(),
        error = phoneNumberErrors(phoneNumber),
        allowErrors = phoneNumberAllowErrors,
        onUpdate = updatePhoneNumber
    )

    /**
     * The order of the call-to-action entries matters: index 0 labels submit and index 1 labels
     * "no thanks", and a missing entry gives a null label.
     */
    private val buttons = viewBasic?.cta ?: listOf()
    val submitButton = ButtonUiState(
        text = buttons.getOrNull(0)?.ctaText.toTextInfo(),
        theme = SdcButtonTheme.filled,
    ) {
        // Passes the phoneNumber held by this instance, not any later edit.
        onSubmitClicked(phoneNumber)
    }
    val noThanksButton = ButtonUiState(
        text = buttons.getOrNull(1)?.ctaText.toTextInfo(),
        theme = SdcButtonTheme.link,
        onClick = onNoThanksClicked
    )

    val legalTerms = viewBasic?.legalFormOption?.legalClause?.bodyCopy.toRichTextInfo()
    val disclaimerBody = viewBasic?.disclaimers?.richText?.toRichTextInfo()

    val loadingText = "Sending data...".toTextInfo()
    /**
     * Only the exact code "AU" selects the Australian format; null or any other value falls back
     * to USA.
     */
    val phoneTextFieldType = if (locale == "AU") PhoneTextFieldType.AUS else PhoneTextFieldType.USA

    // First configured error message for an empty number, second for one shorter than 10 characters
    private fun phoneNumberErrors(value: String): TextInfo? {
        // For example, "555123" is not empty but has length 6, so the second message is used; 10
        // or more characters gives null.
        return when {
            value.isEmpty() -> phoneNumberTextField?.errors?.getMicroCopyByPosition(0).toTextInfo()
            value.length < 10 -> phoneNumberTextField?.errors?.getMicroCopyByPosition(1).toTextInfo()
            else -> null
        }
    }
}
