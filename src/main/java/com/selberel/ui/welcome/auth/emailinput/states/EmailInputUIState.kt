/*
 * Builds the email screen's display state from optional screen content plus the typed email,
 * validating the address and wiring the update and send callbacks. Every property is computed once
 * at construction, so a changed email needs a new instance. Missing content still yields texts,
 * since each nullable copy goes through toTextInfo.
 */
package com.selberel.ui.welcome.auth.emailinput.states

import android.util.Patterns
import com.selberel.data.model.contentful.emailInput.ScreenEmailInput
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.TextFieldUiState
import com.selberel.utils.providers.toTextInfo

data class EmailInputUIState(
    private val screenEmailInput: ScreenEmailInput? = null,
    private val sendEmailEvent: () -> Unit,
    private val email: String = "",
    private val updateEmail: (String) -> Unit,
    val allowErrors: Boolean = false
) {

    /**
     * Null when the content or its email section is absent, so the safe calls below pass null to
     * toTextInfo.
     */
    private val emailErrorList = screenEmailInput?.email?.errors

    val enterEmailCard = EnterEmailCard(
        title = screenEmailInput?.title?.entryTitle.toTextInfo(),
        body = screenEmailInput?.body?.copy.toTextInfo()
    )
    val emailField = run {
        val title = screenEmailInput?.email?.title?.copy.toTextInfo()
        val placeholder = screenEmailInput?.email?.placeholder?.copy.toTextInfo()
        // Error list: position 1 is shown for an empty email, position 0 for a malformed one
        val error = when {
            email.isEmpty() -> emailErrorList?.byPosition(1).toTextInfo()
            // Example: "a@b" fails the platform pattern, which wants a dotted domain, so position
            // 0 applies.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> emailErrorList?.byPosition(0).toTextInfo()
            else -> null
        }
        TextFieldUiState(
            text = email,
            label = title,
            placeholder = placeholder,
            error = error,
            allowErrors = allowErrors,
            onUpdate = updateEmail
        )
    }
    /**
     * Property initialisers run in declaration order, so emailField already exists here.
     */
    val isFormValid = !emailField.hasError()
    val continueButton = run {
        val ctaText = screenEmailInput?.cta?.ctaText.toTextInfo()
        ButtonUiState(
            text = ctaText,
            onClick = sendEmailEvent
        )
    }
}
