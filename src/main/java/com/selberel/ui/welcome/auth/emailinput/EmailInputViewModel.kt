/*
 * Drives an email-entry screen in MVI style. The initial state carries callbacks bound to this
 * view model, typing updates the email field, and pressing send either emits a send event or sets
 * an error flag. Screen content is loaded from the Contentful repository when initialize runs.
 */
package com.selberel.ui.welcome.auth.emailinput

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.welcome.auth.emailinput.states.EmailInputEvent
import com.selberel.ui.welcome.auth.emailinput.states.EmailInputUIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EmailInputViewModel(
    private val contentfulRepository: ContentfulRepository
) : MviViewModel<EmailInputUIState, EmailInputEvent>() {

    /**
     * Bound method references let the UI state object route input back into this view model.
     */
    override val initialUiState: EmailInputUIState = EmailInputUIState(
        updateEmail = ::updateEmail,
        sendEmailEvent = ::sentEmailEvent
    )

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    fun updateContentfulInfo(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on the IO dispatcher, and the fixed entry id selects which screen content is
            // fetched.
            val screen = contentfulRepository.fetchScreenEmailInput("5LQgs1IrXqiKI682sjC4so")
            updateUiState {
                it.copy(
                    screenEmailInput = screen
                )
            }
        }

    private fun updateEmail(text: String): Job =
        viewModelScope.launch {
            updateUiState { current ->
                current.copy(email = text)
            }
        }

    private fun sentEmailEvent() {

        // The state is captured before launching, so validation uses the state at click time
        // rather than any later update.
        val current = currentUiState
        viewModelScope.launch(Dispatchers.IO) {
            // When the form is invalid, no event is pushed and the state's allowErrors flag is set
            // instead.
            if (current.isFormValid) {
                pushEvent(EmailInputEvent.SendEmailEvent)
            } else {
                updateUiState { it.copy(allowErrors = true) }
            }
        }

    }

    companion object {
        var ERROR_FORMAT = ""
    }
}
