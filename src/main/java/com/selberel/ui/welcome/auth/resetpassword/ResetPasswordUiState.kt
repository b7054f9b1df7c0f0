/*
 * Builds the display state for the reset-password screen from sign-in screen content, the current
 * email text and two callbacks. Every derived value is computed once at construction, so an edited
 * email is only revalidated in a new instance. The email check picks an error message, the text
 * field carries that message with allowErrors deciding whether it shows, and isFormValid reads the
 * field's error state back.
 */
package com.selberel.ui.welcome.auth.resetpassword

import android.util.Patterns
import com.selberel.data.model.contentful.base.ScreenSignIn
import com.selberel.theme.SmileTextStyle
import com.selberel.ui.base.uiState.AnnotatedItem
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.ErrorUiState
import com.selberel.ui.base.uiState.SpannableUiState
import com.selberel.ui.base.uiState.TextFieldUiState
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class ResetPasswordUiState(
    val isLoading: Boolean = false,
    val errorUiState: ErrorUiState? = null,
    private val screenSignIn: ScreenSignIn? = null,
    private val loadingContent: String? = null,
    private val onResetClicked: () -> Unit,
    private val email: String = "",
    private val updateEmail: (String) -> Unit,
    private val showErrors: Boolean = false
) {
    val title = screenSignIn?.title?.richText.toRichTextInfo()

    private val emailErrorList = screenSignIn?.email?.errors
    private val emailTitle = screenSignIn?.email?.title?.copy.toTextInfo()
    private val emailPlaceholder = screenSignIn?.email?.placeholder?.copy.toTextInfo()
    private val emailError = when {
        email.isEmpty() -> emailErrorList?.byPosition(1).toTextInfo()
        !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> emailErrorList?.byPosition(0).toTextInfo()
        else -> null
    }

    val emailResetField = TextFieldUiState(
        text = email,
        label = emailTitle,
        placeholder = emailPlaceholder,
        error = emailError,
        allowErrors = showErrors,
        onUpdate = updateEmail,
    )

    /**
     * Validity is decided by the email field alone.
     */
    val isFormValid = !emailResetField.hasError()

    val resetEmailButton =
        ButtonUiState(
            screenSignIn?.ctas?.getOrNull(0)?.ctaText.toTextInfo(),
            onClick = onResetClicked
        )

    private val textNoActions = screenSignIn?.cardMini?.copy.toString()
    private val textActions = screenSignIn?.cardMini?.cta?.ctaText.toString()

    /**
     * The full text is the card copy and its CTA text joined by one space, with a
     * labelSmall-styled route span over the CTA part.
     */
    val signUpSpannable = SpannableUiState(
        baseText = (textNoActions + " " + textActions).toTextInfo(),
        links = listOf(
            AnnotatedItem.Route(
                text = textActions.toTextInfo(),
                onClick = {},
                style = SmileTextStyle.labelSmall
            )
        )
    )

    val loadingText = loadingContent.toTextInfo()
}
