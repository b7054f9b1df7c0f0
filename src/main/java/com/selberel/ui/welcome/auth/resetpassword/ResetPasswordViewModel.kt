/*
 * Runs the reset-password screen as an MVI view model. The initial state holds the two UI
 * callbacks: email edits go into state through updateEmail, and a reset click runs resetPassword
 * on the IO dispatcher. initialize loads the screen copy and the loading text from the content
 * repository. A failed reset is logged to Timber and analytics and sets an error state, while a
 * success changes no data and is only pushed as an event.
 */
package com.selberel.ui.welcome.auth.resetpassword

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.DatadogManager
import com.selberel.commons.utils.AuthResult
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.base.uiState.ErrorUiState
import com.selberel.utils.providers.toTextInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class ResetPasswordViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val analyticsManager: AnalyticsManager
) : MviViewModel<ResetPasswordUiState, ResetPasswordEvent>() {

    /**
     * The callbacks are lambdas stored in the state, so the UI only invokes them; each call
     * launches a new coroutine and returns without waiting for it.
     */
    override val initialUiState = ResetPasswordUiState(
        updateEmail = {
            updateEmail(it)
        },
        onResetClicked = {
            resetPassword()
        }
    )

    override fun initialize(lifecycle: Lifecycle) {
        updateContentfulInfo()
    }

    private fun updateEmail(text: String): Job =
        viewModelScope.launch {
            // Any edit clears showErrors, so validation messages stay hidden until the next reset
            // attempt.
            updateUiState { copy(email = text, showErrors = false) }
        }

    private fun updateContentfulInfo(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // The two fetches run one after the other and the state is updated once, so the screen
            // and loading copy arrive together.
            val screen = contentfulRepository.fetchScreenSignInById(SCREEN_ID)
            val loadingContent = contentfulRepository.fetchMicroCopy(LOADING_ID)
            updateUiState {
                copy(
                    screenSignIn = screen,
                    loadingContent = loadingContent
                )
            }
        }

    private fun resetPassword(): Job =
        viewModelScope.launch(Dispatchers.IO) {
            with(currentUiState) {
                // An invalid form only turns on showErrors and returns, so no recovery request is
                // sent.
                if (!isFormValid) {
                    updateUiState { copy(showErrors = true) }
                    return@launch
                }
                updateUiState { copy(isLoading = true) }
                // isLoading is cleared before the result is branched on, so it ends false on both
                // success and error.
                AuthenticationManager.recoverPassword(emailResetField.text).let { authResult ->
                    updateUiState { copy(isLoading = false) }
                    when (authResult) {
                        is AuthResult.Success -> {
                            // On success no state field changes; the screen learns of it only
                            // through this event.
                            pushEvent(ResetPasswordEvent.OnResetSuccess)
                        }
                        is AuthResult.Error -> {
                            authResult.exception.printStackTrace()
                            Timber.e("OKTA Reset Passwrod ${authResult.message}")
                            analyticsManager.logError("resetPassword onError", authResult.exception)
                            analyticsManager.logEvent("resetPassword onError", logType = DatadogManager.LogType.ERROR)
                            // The error text is fetched from the repository when the failure
                            // happens and is wrapped in ErrorUiState.
                            updateUiState {
                                copy(
                                    errorUiState = ErrorUiState(
                                        contentfulRepository.fetchMicroCopy(
                                            COMMON_ERROR_ID
                                        ).toTextInfo()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

    // Contentful entry ids
    private companion object {
        /**
         * Entry ids in the content repository, passed as they stand to the fetch calls.
         */
        private const val SCREEN_ID = "4T4I0W7AYby75ockqbomtQ"
        private const val LOADING_ID = "2vqeIAzn3QYsTsU1ouygWm"
        private const val COMMON_ERROR_ID = "6h2zXuLeYYShMlFz46sLAY"
    }
}
