/*
 * Runs a sign-in screen. The initial UI state wires the screen's callbacks to this class.
 * initialize watches the stored user profile and loads the screen copy. signIn checks the form,
 * signs in through Okta, and on success stores a session token and loads the profile and feature
 * flags. Navigation waits until authentication and a complete profile are both in place, and then
 * fires only once.
 */
package com.selberel.ui.welcome.auth.signIn

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.commons.managers.AuthenticationManager
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.DatadogManager
import com.selberel.commons.utils.AuthResult
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.local.hasNullValues
import com.selberel.data.repository.UserRepository
import com.selberel.managers.FeatureManager
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.base.uiState.ErrorUiState
import com.selberel.utils.collectWithLifecycle
import com.selberel.utils.orTrue
import com.selberel.utils.providers.toTextInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SignInViewModel(
    private val userRepository: UserRepository,
    internal val contentfulRepository: ContentfulRepository,
    private val analyticsManager: AnalyticsManager,
    private val storageManager: StorageManager,
    private val featureManager: FeatureManager
) : MviViewModel<SignInUiState, SignInEvent>() {

    /**
     * Set by the profile collector. userWithData is true only when the emitted profile passes the
     * hasNullValues check through orTrue.
     */
    internal var userLoaded = false
    internal var userWithData = false
    /**
     * Set only after a successful Okta sign-in.
     */
    private var isAuthenticated = false
    /**
     * Makes OnSuccess a one-time event, because checkNavigation is called from two coroutines.
     */
    private var hasNavigated = false

    /**
     * Method references send UI actions back into this view model. Forgot-password only pushes an
     * event.
     */
    override val initialUiState: SignInUiState = SignInUiState(
        isLoading = false,
        onSignInClicked = ::signIn,
        onForgotPasswordClicked = { pushEvent(SignInEvent.ForgotPassword) },
        updateEmail = ::updateEmail,
        updatePassword = ::updatePassword,
        navigateToEmailInputScreen = ::navigateToEmailInputScreen
    )

    override fun initialize(lifecycle: Lifecycle) {

        viewModelScope.launch(Dispatchers.IO) {

            // Each emission re-runs checkNavigation, so a profile that arrives after login can
            // still trigger navigation.
            userRepository
                .userProfileRepositoryData
                .collectWithLifecycle(
                    lifecycle = lifecycle,
                    collector = {
                        userLoaded = true
                        userWithData = !it?.hasNullValues().orTrue()
                        checkNavigation()
                    })
        }

        // Starts in its own coroutine and does not wait for the profile collection.
        updateContentfulInfo()
    }

    /**
     * Runs both fetches one after the other, then applies them in a single update, so the screen
     * and the loading copy appear together.
     */
    fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        val screen = contentfulRepository.fetchScreenSignInById("3r7hFQmk0u5oXAQN9ixhAf")
        val loadingContent = contentfulRepository.fetchMicroCopy("6hdpc3vpbcNhfUf6nIxkfH")
        updateUiState {
            copy(
                screenSignIn = screen,
                loadingContent = loadingContent,
            )
        }
    }

    internal fun updateEmail(email: String) = viewModelScope.launch {
        // Trimming on every change keeps stray spaces out of the stored email. Typing hides
        // validation errors until the next failed submit.
        updateUiState { copy(email = email.trim(), showValidation = false) }
    }

    internal fun updatePassword(password: String) = viewModelScope.launch {
        updateUiState { copy(password = password, showValidation = false) }
    }

    internal fun signIn() = viewModelScope.launch(Dispatchers.IO) {
        // Uses a snapshot, so edits made after this point do not affect this attempt.
        val currentState = getCurrentUiState()

        // An invalid form shows validation and stops before the loading state or any network call.
        if (!currentState.isFormValid) {
            updateUiState { copy(showValidation = true) }
            return@launch
        }

        updateUiState { copy(isLoading = true) }

        val userName = currentState.emailField.text.trim()
        // The password is used untrimmed, as updatePassword stores it.
        val password = currentState.passwordField.text

        when (val authResult = AuthenticationManager.oktaSignIn(userName, password)) {
            is AuthResult.Error -> {

                // Clears loading and shows an error message fetched from Contentful by ID.
                updateUiState {
                    copy(
                        isLoading = false,
                        errorUiState = ErrorUiState(contentfulRepository.fetchMicroCopy("6pzYBNtl2tIMbQSNaIem4d").toTextInfo())
                    )
                }

                // An invalid redirect URI gets no handling of its own
                if (authResult.message == "invalid_redirect_uri") {
                }

                authResult.exception.printStackTrace()
                Timber.e("Okta login - Error ${authResult.message}")

                // Reports each failure twice: once with the throwable, once as a Datadog ERROR
                // event.
                analyticsManager.logError(
                    message = "login onError",
                    throwable = authResult.exception
                )
                analyticsManager.logEvent(
                    message = "login onError",
                    logType = DatadogManager.LogType.ERROR
                )
            }

            is AuthResult.Success -> {

                // Only a true result continues. It requests a session token with the same
                // credentials, stores it, tracks the login and starts the post-login work.
                if (authResult.value) {

                    AuthenticationManager.getSessionToken(
                        username = userName,
                        password = password
                    ).also {
                        storageManager.setSmileChartToken(it)
                        analyticsManager.trackSwrveEvent(event = "login.successful")

                        onOktaLoginSuccess()
                    }
                } else {
                    updateUiState { copy(isLoading = false) }
                }
            }

            else -> {}
        }
    }

    private fun onOktaLoginSuccess() = viewModelScope.launch(Dispatchers.IO) {
        // Set before the profile requests, so a profile emission they cause can pass the
        // navigation check.
        isAuthenticated = true
        userRepository.getInitialConfigUserProfile(silentLoading = false)
        userRepository.getUserProfile(silentLoading = false)

        // Swallows failures from the feature-flag request. Because that request is launched and
        // not awaited, navigation does not wait for flags.
        val handler = CoroutineExceptionHandler { _, _ -> }

        getFeatureFlags(handler)
        checkNavigation()
    }

    @Synchronized
    internal fun checkNavigation() {
        // Example: a complete profile loads before login, but isAuthenticated is still false, so
        // nothing happens. After sign-in, the call from onOktaLoginSuccess pushes OnSuccess and
        // sets hasNavigated.
        if (isAuthenticated && userLoaded && userWithData && !hasNavigated) {
            hasNavigated = true
            pushEvent(SignInEvent.OnSuccess)
        }
    }

    internal fun navigateToEmailInputScreen() {
        pushEvent(SignInEvent.NavigateToEmailInputScreen)
    }

    private fun getFeatureFlags(coroutineExceptionHandler: CoroutineExceptionHandler) =
        viewModelScope.launch(coroutineExceptionHandler) {
            val result = userRepository.getFeatureFlags()
            featureManager.setFeatureFlags(result)
        }
}
