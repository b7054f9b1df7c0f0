/*
 * Builds the sign-in screen's display state from the screen content, the current email and
 * password, and callbacks supplied by the caller. Every derived property is computed once at
 * construction, so a new instance must be made (for example via copy) whenever the email, password
 * or content changes, or validation and labels go stale. Each field's error is picked from the
 * content's error list according to the input, and form validity is read off those two fields.
 * Button labels come from fixed positions in the content's call-to-action list.
 */
package com.selberel.ui.welcome.auth.signIn

import android.util.Patterns
import com.selberel.data.model.contentful.base.ScreenSignIn
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.ui.base.uiState.AnnotatedItem
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.ErrorUiState
import com.selberel.ui.base.uiState.SpannableUiState
import com.selberel.ui.base.uiState.TextFieldUiState
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class SignInUiState(
        val isLoading: Boolean,
        val errorUiState: ErrorUiState? = null,
        private val screenSignIn: ScreenSignIn? = null,
        private val onSignInClicked: () -> Unit,
        private val onForgotPasswordClicked: () -> Unit,
        private val loadingContent: String? = null,
        private val email: String = "",
        private val updateEmail: (String) -> Unit,
        private val password: String = "",
        private val updatePassword: (String) -> Unit,
        private val navigateToEmailInputScreen: () -> Unit,
        val showValidation: Boolean = false
) {
    val title = screenSignIn?.title?.richText.toRichTextInfo()

    private val emailErrorList = screenSignIn?.email?.errors
    val emailField = screenSignIn?.email.let { emailField ->
        val title = emailField?.title?.copy.toTextInfo()
        val placeholder = emailField?.placeholder?.copy.toTextInfo()
        val error = when {
            email.isEmpty() -> emailErrorList?.byPosition(1).toTextInfo() // Empty
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                emailErrorList?.byPosition(0).toTextInfo() // Invalid
            }
            else -> null
        }
        TextFieldUiState(
                email,
                title,
                placeholder = placeholder,
                error = error,
                maxLength = 100,
                allowErrors = showValidation,
                onUpdate = updateEmail
        )
    }

    private val passwordErrorList = screenSignIn?.password?.errors
    /**
     * Only emptiness is checked here, so any non-empty password passes, using the entry at
     * position 0; like the email field, it is built even without content.
     */
    val passwordField = screenSignIn?.password.let { passwordField ->
        val title = passwordField?.title?.copy.toTextInfo()
        val placeholder = passwordField?.placeholder?.copy.toTextInfo()
        val error = when {
            password.isEmpty() -> passwordErrorList?.byPosition(0).toTextInfo() // Empty
            else -> null
        }
        TextFieldUiState(
                password,
                title,
                placeholder = placeholder,
                error = error,
                maxLength = 27,
                allowErrors = showValidation,
                onUpdate = updatePassword
        )
    }

    /**
     * Relies on each field's hasError, so an empty email or empty password makes the form invalid.
     */
    val isFormValid = !emailField.hasError() && !passwordField.hasError()

    /**
     * getOrNull gives a null label instead of throwing when the list is shorter than the index,
     * for example when it is empty.
     */
    val signInButton = ButtonUiState(
            text = (screenSignIn?.ctas
                    ?.getOrNull(CTA_COLLECTION_SIGN_IN_INDEX)?.ctaText).toTextInfo(),
            theme = SdcButtonTheme.filled,
            onClick = onSignInClicked
    )

    val forgotPasswordButton = ButtonUiState(
            text = screenSignIn?.ctas?.getOrNull(CTA_COLLECTION_FORGOT_PW_INDEX)?.ctaText.toTextInfo(),
            theme = SdcButtonTheme.link,
            onClick = onForgotPasswordClicked
    )

    val emailInputButtonUIState = ButtonUiState(
            text = "Email Input".toTextInfo(),
            theme = SdcButtonTheme.link,
            onClick = navigateToEmailInputScreen
    )

    /* The card copy and its call to action are kept apart so that only the action part gets annotated */
    private val textNoActions = screenSignIn?.cardMini?.copy.toString()

    private val textActions = screenSignIn?.cardMini?.cta?.ctaText.toString()

    /**
     * The full text joins both parts with one space, and only the action part is registered as an
     * annotated item, styled as a small label.
     */
    val signUpSpannable = SpannableUiState(
            baseText = "$textNoActions $textActions".toTextInfo(),
            links = listOf(
                    AnnotatedItem.Route(
                            text = textActions.toTextInfo(),
                            onClick = { },
                            style = SmileTextStyle.labelSmall
                    )
            )
    )

    val loadingText = loadingContent.toTextInfo()

    /**
     * Positions of the sign-in and forgot-password entries in the content's call-to-action list.
     */
    companion object {
        private const val CTA_COLLECTION_SIGN_IN_INDEX = 0
        private const val CTA_COLLECTION_FORGOT_PW_INDEX = 1
    }
}
