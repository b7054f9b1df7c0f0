/*
 * Collects a first name, email and zip or postal code for the smile maker flow, then records legal
 * consents, stores the entries and moves to the next screen. The UI state holds callbacks that
 * point back into this view model, so every field edit and the continue tap arrive here and change
 * the state through updateUiState. initialize must run first, since it loads the screen's content.
 * Consent posts and content loading run in their own IO coroutines, and their results reach the
 * screen as state updates or pushed events.
 */
package com.selberel.ui.welcome.smilemaker.contactInformation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.R
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.data.api.Result
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.mtp.MTPState
import com.selberel.data.repository.MtpRepository
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.welcome.smilemaker.contactInformation.state.ContactInformationEvent
import com.selberel.ui.welcome.smilemaker.contactInformation.state.ContactInformationUIState
import com.selberel.utils.providers.TextInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import timber.log.Timber

class ContactInformationViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val mtpRepository: MtpRepository,
    private val storageManager: StorageManager,
    private val analyticsManager: AnalyticsManager
) : MviViewModel<ContactInformationUIState, ContactInformationEvent>() {

    /**
     * Each UI callback is bound to a method of this instance. postalCodeOrZipCode holds the
     * country code as read once, when the view model is built.
     */
    override val initialUiState = ContactInformationUIState(
        isLoading = false,
        onFirstNameChange = this::updateName,
        onZipCodeChange = this::updateZip,
        onEmailChange = this::updateEmail,
        onZipFocusChanged = this::resolveLocaleBasedZipCodeError,
        continueBtn = this::continueOnClick,
        postalCodeOrZipCode = contentfulRepository.getCountry()
    )

    /**
     * Logs the screen view before starting the content load, so the event is recorded even if
     * loading later fails.
     */
    override fun initialize(lifecycle: Lifecycle) {
        analyticsManager.trackHeapEvent("smp_android_view_email_capture")
        updateContentfulInfo()
    }

    fun updateContentfulInfo() =
        viewModelScope.launch(Dispatchers.IO) {

            // An INCOMPLETE MTP status selects the first content document; every other status
            // selects the second.
            val docMTP = if (mtpRepository.getMtpStatus() == MTPState.INCOMPLETE) "36UIf9dyUJtay6PcZQt57W" else "3fM5S0YtLliN4S5GSPaM59"
            val contactInfo = contentfulRepository.fetchViewBasicById(docMTP)

            // Marks this screen as shown after the fetch returns but before its content is placed
            // into the UI state.
            storageManager.setBooleanPreference("SHOW_CONTACT_INFORMATION_SCREEN", true)

            updateUiState {
                it.copy(
                    topContainer = contactInfo,
                )
            }

        }

    private fun continueOnClick() =
        viewModelScope.launch(Dispatchers.IO) {
            // Works on one snapshot of the current state, so later reads of the fields all see the
            // same input.
            currentUiState.run {

                // A failed check turns on both the email and zip errors together, even if only one
                // field is wrong. return@run then skips storing and navigation.
                if (!this.isFormValid()) {
                    updateUiState {
                        it.copy(
                            showEmailError = true,
                            showZipError = true
                        )
                    }
                    return@run
                }

                updateUiState {
                    it.copy(
                        isLoading = true,
                    )
                }

                // Each consent post runs in its own coroutine, and this call waits for all three.
                legalTermsConsentEvent()

                updateUiState {
                    it.copy(
                        isLoading = false,
                    )
                }

                if (consentFailed) return@run

                // Store locally and navigate to the next screen
                storageManager.setSmileMakerEmail(emailField.text.trim().toString())
                storageManager.setUserZipCode(zipCodeField.text.trim().toString())

                // The next screen gets the first name with its surrounding whitespace trimmed,
                // matching how the email and zip are stored.
                pushEvent(
                    ContactInformationEvent.NavToLetUsNotifyUsScreen(
                        user = firstNameField.text.trim().toString()
                    )
                )
            }
        }

    /**
     * For AU and US this builds one format message from a label resource and a mask resource. Any
     * other country returns null, so those regions show no format hint.
     */
    private fun resolveLocaleBasedZipCodeError(): TextInfo? =
        when (contentfulRepository.getCountry()) {
            "AU" -> TextInfo.StringResource(
                R.string.contact_info_zipcode_format,
                arrayOf(
                    R.string.contact_info_postal_code,
                    R.string.contact_info_zipcode_format_mask_au
                )
            )
            "US" ->
                TextInfo.StringResource(
                    R.string.contact_info_zipcode_format,
                    arrayOf(
                        R.string.contact_info_zipcode,
                        R.string.contact_info_zipcode_format_mask_us
                    )
                )
            else -> null
        }

    private fun updateName(name: String) =
        viewModelScope.launch {
            updateUiState { it.copy(firstName = name) }
        }

    /**
     * Editing the email clears its error at once. The error returns only on the next failed
     * continue.
     */
    private fun updateEmail(email: String) =
        viewModelScope.launch {
            updateUiState { it.copy(email = email, showEmailError = false) }
        }

    private fun updateZip(zipCode: String) =
        viewModelScope.launch {
            updateUiState { it.copy(zipCode = zipCode, showZipError = false) }
        }


    /**
     * The three consent document IDs are fixed. Their posts are launched in this order but run at
     * the same time.
     */
    private suspend fun legalTermsConsentEvent() {
        consentFailed = false
        joinAll(
            postRecordConsentation("A2OVndMeMX22H6dFaEnxD"),
            postRecordConsentation("2CHBtEAKrvKOhGQcyScCjf"),
            postRecordConsentation("40U1Bvp298aV8iQw09nqNK")
        )
    }

    @Volatile
    private var consentFailed = false

    /**
     * Post Record Consentation
     */
    private fun postRecordConsentation(documentId: String) =
        viewModelScope.launch(Dispatchers.IO) {

            // A missing account ID is sent as an empty string. Each Error pushes its own
            // ShowGenericError, so one tap can raise up to three error events.
            when (val mtpResponse = mtpRepository.postRecordConsent(accountIdValue = storageManager.getAccountId() ?: "", documentId = documentId)) {
                is Result.Success -> Timber.d("PostRecordConsentation: Success:$documentId")
                is Result.Error -> {
                    consentFailed = true
                    pushEvent(ContactInformationEvent.ShowGenericError)
                    Timber.e("PostRecordConsentation: Error-$documentId: ${mtpResponse.exception.message}")
                }
                is Result.Loading -> Unit
            }
        }

}
