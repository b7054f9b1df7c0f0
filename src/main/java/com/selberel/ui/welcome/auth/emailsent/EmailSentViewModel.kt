/*
 * Drives the screen shown after an email is sent: the state carries the resend callback, setEmail
 * stores the address, and initialize loads screen and loading copy from Contentful. Each action
 * runs in its own viewModelScope coroutine, cancelled when the view model is cleared.
 */
package com.selberel.ui.welcome.auth.emailsent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmailSentViewModel(
        private val contentfulRepository: ContentfulRepository
): MviViewModel<EmailSentUiState, EmailSentEvent>() {
    /**
     * The resend handler travels inside the state as a method reference, so the UI starts a resend
     * by calling it with the email.
     */
    override val initialUiState: EmailSentUiState = EmailSentUiState(
            isLoading = false,
            onResendClicked = this::resendEmail
    )

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    fun setEmail(email: String) = viewModelScope.launch {
        updateUiState { state -> state.copy(emailText = email) }
    }

    private fun resendEmail(email: String) = viewModelScope.launch {
        updateUiState { state -> state.copy(isLoading = true) }

        AuthenticationManager.recoverPassword(email)

        // Keeps the loading flag set for one more second after recoverPassword returns.
        delay(1_000)
        updateUiState { state -> state.copy(isLoading = false) }
    }

    private fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        val screen = contentfulRepository.fetchScreenSignInById(CONTENTFUL_ID_SCREEN_SIGN_IN)
        val loadingContent = contentfulRepository.fetchMicroCopy(CONTENTFUL_ID_LOADING)

        // Both fetches run one after the other on the IO dispatcher, and the state is updated
        // once, after both finish.
        updateUiState { state ->
            state.copy(
                    screenSignIn = screen,
                    loadingContent = loadingContent
            )
        }
    }

    companion object {
        private const val CONTENTFUL_ID_LOADING = "2vqeIAzn3QYsTsU1ouygWm"
        private const val CONTENTFUL_ID_SCREEN_SIGN_IN = "5WAqSXQaiXq5hAfZqHLCDW"
    }
}
