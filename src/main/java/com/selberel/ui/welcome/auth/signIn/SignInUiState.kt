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
        val allowErrors: Boolean = false
) {
    val title = toRichTextInfo(screenSignIn?.title?.richText)

    private val emailErrorList = screenSignIn?.email?.errors
    val emailField = screenSignIn?.email.let { emailField ->
        val title = toTextInfo(emailField?.title?.copy)
        val placeholder = toTextInfo(emailField?.placeholder?.copy)
        val error = when {
            email.isEmpty() -> toTextInfo(emailErrorList?.byPosition(1)) // Empty
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                toTextInfo(emailErrorList?.byPosition(0)) // Invalid
            }
            else -> null
        }
        TextFieldUiState(
                email,
                title,
                placeholder = placeholder,
                error = error,
                maxLength = 100,
                allowErrors = allowErrors,
                onUpdate = updateEmail
        )
    }

    private val passwordErrorList = screenSignIn?.password?.errors
    /**
     * Only emptiness is checked here, so any non-empty password passes, using the entry at
     * position 0; like the email field, it is built even without content.
     */
    val passwordField = screenSignIn?.password.let { passwordField ->
        val title = toTextInfo(passwordField?.title?.copy)
        val placeholder = toTextInfo(passwordField?.placeholder?.copy)
        val error = when {
            password.isEmpty() -> toTextInfo(passwordErrorList?.byPosition(0)) // Empty
            else -> null
        }
        TextFieldUiState(
                password,
                title,
                placeholder = placeholder,
                error = error,
                maxLength = 27,
                allowErrors = allowErrors,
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
            text = toTextInfo(screenSignIn?.ctas
                    ?.getOrNull(CTA_COLLECTION_SIGN_IN_INDEX)?.ctaText),
            style = SdcButtonTheme.filled,
            onClick = onSignInClicked
    )

    val forgotPasswordButton = ButtonUiState(
            text = toTextInfo(screenSignIn?.ctas?.getOrNull(CTA_COLLECTION_FORGOT_PW_INDEX)?.ctaText),
            style = SdcButtonTheme.link,
            onClick = onForgotPasswordClicked
    )

    val emailInputButtonUIState = ButtonUiState(
            text = toTextInfo("Email Input"),
            style = SdcButtonTheme.link,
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
            text = toTextInfo("$textNoActions $textActions"),
            annotatedItems = listOf(
                    AnnotatedItem.Route(
                            text = toTextInfo(textActions),
                            action = { },
                            textStyle = SmileTextStyle.labelSmall
                    )
            )
    )

    val loadingText = toTextInfo(loadingContent)

    /**
     * Positions of the sign-in and forgot-password entries in the content's call-to-action list.
     */
    companion object {
        private const val CTA_COLLECTION_SIGN_IN_INDEX = 0
        private const val CTA_COLLECTION_FORGOT_PW_INDEX = 1
    }
}
