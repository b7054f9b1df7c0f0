/*
 * Derives everything the contact form draws from the stored field texts and the screen's content,
 * each time a copy of the state is built. Labels and placeholders come from
 * contactInformationScreen. Errors are computed from the current texts. isFormValid combines those
 * errors whatever the show flags say.
 */
package com.selberel.ui.welcome.smilemaker.contactInformation.state

import android.util.Patterns
import com.selberel.R
import com.selberel.data.model.contentful.base.TextField
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.TextFieldUiState
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

/**
 * The contact-information form: first name, email and zip (or postal) code, from the screen's
 * content in topContainer. An empty field, a malformed email or an empty zip code is an error;
 * the email and zip errors show once showEmailError / showZipError are set.
 */
data class ContactInformationUIState(
    private val isLoading: Boolean,
    private val onFirstNameChange: (String) -> Unit,
    private val onZipCodeChange: (String) -> Unit,
    private val onEmailChange: (String) -> Unit,
    private val onZipFocusChanged: () -> TextInfo?,
    private val continueBtn: () -> Unit,
    private val postalCodeOrZipCode: String,
    private val topContainer: ViewBasic? = null,
    private val firstName: String = "",
    private val email: String = "",
    private val zipCode: String = "",
    private val showEmailError: Boolean = false,
    private val showZipError: Boolean = false,
) {
    /**
     * The constructor property is private, so the loading flag is read through this function.
     */
    fun isLoading() = isLoading

    val loadingText: TextInfo? = topContainer?.microcopy?.copy.toTextInfo()

    // The three text fields come in the content in the order first name, email, zip code.
    private fun textField(index: Int): TextField? = topContainer?.subCollectionTextField?.getOrNull(index)

    /**
     * The zip label falls back to bundled strings when the content gives no title for the third
     * field. "AU" picks the postal-code string and any other value picks the zip-code string. For
     * example, "US" with no title gives contact_info_zipcode.
     */
    val contactInformationScreen = ContactInfoScreen(
        title = topContainer?.headline.toTextInfo(),
        body = topContainer?.bodyCopy.toTextInfo(),
        firstNameLabel = textField(0)?.title?.copy.toTextInfo(),
        firstName = textField(0)?.placeholder?.copy.toTextInfo(),
        emailLabel = textField(1)?.title?.copy.toTextInfo(),
        email = textField(1)?.placeholder?.copy.toTextInfo(),
        zipCodeLabel = (textField(2)?.title?.copy?.toTextInfo()
            ?: if (postalCodeOrZipCode == "AU") TextInfo.StringResource(R.string.contact_info_postal_code)
            else TextInfo.StringResource(R.string.contact_info_zipcode)),
        zipCodeSecondaryLabel = textField(2)?.subtitle?.copy.toTextInfo(),
        zipCode = textField(2)?.placeholder?.copy.toTextInfo(),
        continueBtn = topContainer?.cta?.firstOrNull()?.ctaText.toTextInfo(),
        legalTerms = topContainer?.legalFormOption?.legalClause?.bodyCopy.toRichTextInfo()
    )

    val title = contactInformationScreen.title
    val body = contactInformationScreen.body

    /**
     * A blank name, including one of only spaces, takes the content's first error for field 0.
     * allowErrors stays false, so this error only affects isFormValid.
     */
    val firstNameField = TextFieldUiState(
        text = firstName,
        label = contactInformationScreen.firstNameLabel,
        placeholder = contactInformationScreen.firstName,
        error = if (firstName.isBlank()) textField(0)?.errors?.byPosition(0).toTextInfo() else null,
        onUpdate = onFirstNameChange
    )

    val emailField = TextFieldUiState(
        text = email,
        label = contactInformationScreen.emailLabel,
        placeholder = contactInformationScreen.email,
        error = when {
            // The blank check comes first, because a blank text would also fail the pattern and
            // get the malformed-email text. For example, "  " takes the error at position 1.
            email.isBlank() -> textField(1)?.errors?.byPosition(1).toTextInfo()
            !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> textField(1)?.errors?.byPosition(0).toTextInfo()
            else -> null
        },
        allowErrors = showEmailError,
        onUpdate = onEmailChange
    )

    /**
     * Only a blank zip is an error, so any non-blank text passes whatever its format.
     * onZipFocusChanged is called each time a state with a blank zip is built, and its text, when
     * not null, wins over the content's error.
     */
    val zipCodeField = TextFieldUiState(
        text = zipCode,
        label = contactInformationScreen.zipCodeLabel,
        secondaryLabel = contactInformationScreen.zipCodeSecondaryLabel,
        placeholder = contactInformationScreen.zipCode,
        error = if (zipCode.isBlank()) (onZipFocusChanged() ?: textField(2)?.errors?.byPosition(0).toTextInfo()) else null,
        allowErrors = showZipError,
        onUpdate = onZipCodeChange
    )

    val continueButtonUIState = ButtonUiState(
        text = contactInformationScreen.continueBtn,
        onClick = continueBtn
    )

    /**
     * A field counts as failing when its error is set, even if that error is hidden, so the form
     * can be invalid before any error shows.
     */
    fun isFormValid() = !firstNameField.hasError() && !emailField.hasError() && !zipCodeField.hasError()
}
