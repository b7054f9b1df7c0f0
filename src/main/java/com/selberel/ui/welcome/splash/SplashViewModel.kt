/*
 * Decides when the splash screen may leave, and where it goes, by collecting readiness flags from
 * several asynchronous sources. The init block subscribes to the version check, the user profile
 * and the content-loaded signal, and it starts the scanner probe, the 30-second splash timeout and
 * the first-launch log. The screen drives the animation, the loading timeout, the account id, the
 * feature flags and authentication. Every source that flips a flag calls verifyIfReadyToNavigate,
 * which re-reads all flags, so results may arrive in any order. Decisions leave as events on one
 * LiveData, and splashComplete keeps navigation to a single post.
 */
package com.selberel.ui.welcome.splash

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.heapanalytics.android.Heap
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.SwrveManager
import com.selberel.data.api.Result
import com.selberel.data.api.model.requests.AccountCreateRequest
import com.selberel.data.api.model.responses.GetVersionUpdateResponse
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.Cta
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.local.User
import com.selberel.data.model.local.hasNullValues
import com.selberel.data.repository.MtpRepository
import com.selberel.data.repository.UserRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.managers.FeatureManager
import com.selberel.managers.FirebaseGA4Manager
import com.selberel.smile_scanning.ScannerAPI
import com.selberel.ui.shared.viewmodels.BaseViewModel
import com.selberel.ui.welcome.splash.updateversion.UpdateVersionType
import com.selberel.utils.isNull
import com.selberel.utils.singleObserveOnce
import com.swrve.sdk.SwrveIdentityResponse
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * analyticsManager and storageManager are handed to BaseViewModel and used from there, while the
 * other dependencies are kept as private fields here.
 */
class SplashViewModel(
    private val userRepository: UserRepository,
    private val contentfulRepository: ContentfulRepository,
    private val swrveManager: SwrveManager,
    private val featureManager: FeatureManager,
    private val mtpRepository: MtpRepository,
    private val context: Context,
    analyticsManager: AnalyticsManager,
    storageManager: StorageManager,
    private val firebaseGA4Manager: FirebaseGA4Manager
) : BaseViewModel(userRepository, analyticsManager, storageManager) {

    /**
     * Readiness flags start false and are set by their sources on the main thread, except the
     * account id flag, set on the IO dispatcher; only verifyIfReadyToNavigate reads them together.
     */
    private var animationEnded = false
    private var networkError = false
    private var allContentLoaded = false
    private var updatedHandled = false
    private var caseLoaded = false
    private var identifySwrveFinished = false
    /**
     * Null means authentication is not yet known, and verifyIfReadyToNavigate returns early until
     * it becomes true or false.
     */
    private var isAuthenticated: Boolean? = null
    private var profileLoaded = false
    private var profileNullValues = false
    /**
     * Also stops startLoadingTimeout from starting again once a timeout has finished.
     */
    var loadingTimeoutEnded = false
    var splashTimeoutEnded = false
    private var accountIdLoaded = false
    private var featureFlagsLoaded = false
    private var loginContentLoaded = false
    private var checkScannerCompatibility = false

    /**
     * Set right after a navigation event is posted, and from then on verifyIfReadyToNavigate
     * returns at once.
     */
    var splashComplete = false

    /**
     * Starts true so the bar shows before the screen calls setLoadingBar.
     */
    private val _progressBarLoading = MutableLiveData(true)
    fun progressBarLoading(): LiveData<Boolean> {
        return _progressBarLoading
    }

    fun isAuthenticated(): Boolean? {
        return isAuthenticated
    }

    /**
     * This nullable overload only stores the value and does not re-check readiness, whereas a call
     * with a non-null Boolean resolves to the overload below, which does.
     */
    fun setAuthenticated(authenticated: Boolean?) {
        isAuthenticated = authenticated
    }

    /**
     * Navigation, alerts, update prompts and the clear-data request are all posted here as
     * Event-wrapped values.
     */
    private val _events = MutableLiveData<Event<SplashEvent>>()
    fun onEvent(): LiveData<Event<SplashEvent>> {
        return _events
    }

    /**
     * Delays are in milliseconds: the animation gate waits 3 s, the loading timeout 15 s and the
     * splash timeout 30 s. The ALERT_ACTION strings are passed as alert args to tag each dialog
     * with its cause.
     */
    companion object {
        private const val ANIMATION_DURATION_3_SECONDS = 3000L
        private const val SPLASH_TIMEOUT = 30000L
        private const val LOADING_TIMEOUT_15_SECONDS = 15000L
        const val ALERT_ACTION_CLEAR_DATA = "alert_action_clear_data"
        const val ALERT_ACTION_LOADING_TIMEOUT = "alert_action_loading_timeout"
        const val ALERT_ACTION_FAILED_CONTENTFUL = "alert_action_failed_contentful"
    }

    private val contentLoadedObserver = Observer<Boolean> { setContentLoaded(it) }

    /**
     * These subscriptions start when the model is built, so results that arrive before the screen
     * acts still set their flags; observeForever keeps the content observer attached for every
     * later value.
     */
    init {
        userRepository.updateVersionLiveData.singleObserveOnce {
            checkVersion(it)
        }
        userRepository.userProfileRepositoryData.asLiveData().singleObserveOnce {
            handleUserInfo(it)
        }

        contentfulRepository.getContentfulLoaded().observeForever(contentLoadedObserver)
        verifyScannerCompatibility()
        startSplashTimeout()
        verifyFirstLaunchFlag()
    }

    /**
     * A stored id is used directly. Otherwise the server is asked for the account matching the
     * device, Swrve and Heap ids, and if that path throws, an account is created with the same
     * identifiers. The flag is cleared first so navigation waits for this call.
     */
    fun getAccountId() {
        accountIdLoaded = false
        viewModelScope.launch(Dispatchers.IO) {
            val localAccountId = storageManager.getAccountId()
            if (localAccountId.isNotEmpty()) {
                analyticsManager.setIdentity(localAccountId)

                accountIdLoaded = true
            } else {
                val identifiers = AccountCreateRequest(
                    storageManager.getDeviceId(),
                    swrveManager.getSwrveUserId(),
                    Heap.getUserId()
                )
                val response = mtpRepository.getMtpAccount(identifiers)

                try {
                    // If successOrCrash throws, control jumps to the catch block, which tries
                    // account creation instead.
                    response.successOrCrash()
                    if (response is Result.Success) {
                        // A missing accountId is stored as an empty string, so the next call finds
                        // no id and repeats the lookup.
                        val storageId = response.data.accountId ?: ""
                        storageManager.setAccountId(storageId)
                        analyticsManager.setIdentity(storageId)
                    }

                    // Set even when no id was stored, so the gate waits only for the attempt to
                    // finish, not for it to succeed.
                    accountIdLoaded = true
                } catch (e: java.lang.Exception) {
                    val mtpResponse = mtpRepository.postAccountCreate(identifiers)
                    if (mtpResponse is Result.Success) {
                        val storageId = mtpResponse.data.accountId ?: ""
                        storageManager.setAccountId(storageId)
                        analyticsManager.setIdentity(storageId)
                    }

                    // Set whether or not creation succeeded, for the same reason as above.
                    accountIdLoaded = true
                }
            }
            withContext(Dispatchers.Main) { verifyIfReadyToNavigate() }
        }
    }

    /**
     * The device probe runs only when no result is stored (null), and a stored true or false is
     * reused. In both cases the flag is set and readiness is re-checked.
     */
    private fun verifyScannerCompatibility() = viewModelScope.launch {

        /**
         * Check if the user has the data locally stored
         */
        val hasCompatibilityResolved = storageManager.isSmileScannerCompatible()

        /**
         * In this case -> No compatibility resolved
         */
        if (hasCompatibilityResolved == null) {
            val deviceModel = android.os.Build.MODEL
            val canSmileScanningLoadingLibrary = ScannerAPI.checkSmileScanningCompatibility(deviceModel, context)

            storageManager.setSmileScannerCompatibility(canSmileScanningLoadingLibrary)
        }

        checkScannerCompatibility = true
        verifyIfReadyToNavigate()

    }

    /**
     * A null user leaves profileLoaded false and gives an empty contact key, which is still sent
     * to identifySwrve so its finished flag can still be set.
     */
    private fun handleUserInfo(user: User?) {
        handleNullValues(user)
        onProfileLoaded(!user.isNull())

        val contactKey = user?.contactKey.orEmpty()
        identifySwrve(contactKey)
        storageManager.setUserHeapId(contactKey)
    }

    /**
     * When the profile has null fields, a two-button alert is posted. The flag is cleared straight
     * after, so this path does not leave the profileNullValues gate closed.
     */
    private fun handleNullValues(user: User?) {
        user?.let {
            profileNullValues = it.hasNullValues()

            if (profileNullValues) {
                profileNullValues = false
                _events.postEvent(
                    SplashEvent.ShowAlertDialogTwoButns(
                        contentfulRepository.fetchViewAlertById(
                            "7FaZAp0o3De5j39oYmUtgP"
                        ) ?: ViewAlert()
                    )
                )
            }
        }
    }

    fun startContentfulSync() {
        contentfulRepository.contentfulSync()
    }

    override fun onCleared() {
        contentfulRepository.getContentfulLoaded().removeObserver(contentLoadedObserver)
        super.onCleared()
    }


    fun isNetworkError(): Boolean {
        return networkError;
    }

    /**
     * True marks content as loaded and re-checks. False posts the failed-content alert. If
     * fetching that alert throws, only the error is logged and no dialog is shown.
     */
    fun setContentLoaded(loaded: Boolean) {
        if (loaded) {
            allContentLoaded = true
            verifyIfReadyToNavigate()
        } else {
            try {
                _events.postEvent(
                    SplashEvent.ShowAlertDialog(
                        contentfulRepository.fetchViewAlertById(
                            "3lXZoQPGHluyiuMkmc4Ut8",
                        )!!,
                        isTimeOut = false,
                        args = ALERT_ACTION_FAILED_CONTENTFUL
                    )
                )
            } catch (e: Exception) {
                analyticsManager.logError(
                    "TIMED_OUT_ALERT_DIALOG without contentful",
                    e
                )
            }
        }
    }

    fun setAuthenticated(auth: Boolean) {
        isAuthenticated = auth
        verifyIfReadyToNavigate()
    }

    /**
     * The early return applies only after an earlier delay has finished. Two calls within the
     * delay launch two timers, and both set the same flag.
     */
    fun startAnimationTimeout(timeout: Long = ANIMATION_DURATION_3_SECONDS) {
        if (animationEnded) return

        viewModelScope.launch {
            delay(timeout)
            animationEnded = true
            verifyIfReadyToNavigate()
        }
    }

    /**
     * Called with false, profileLoaded stays false and blocks the authenticated path. The
     * anonymous path does not read it.
     */
    fun onProfileLoaded(userFound: Boolean) {
        profileLoaded = userFound
        verifyIfReadyToNavigate()
    }

    /**
     * Blocks both navigation paths but does not re-check, so it takes effect on the next call from
     * another source.
     */
    fun onNetworkError() {
        networkError = true;
    }

    fun onCaseLoaded() {
        caseLoaded = true
        verifyIfReadyToNavigate()
    }

    /**
     * The success value is ignored: a failed identify also counts as finished, so it cannot hold
     * the splash open.
     */
    fun onIdentifySwrveFinished(success: Boolean) {
        identifySwrveFinished = true
        verifyIfReadyToNavigate()
    }

    fun onUpdatedHandled() {
        updatedHandled = true
        verifyIfReadyToNavigate()
    }

    /**
     * True when the stored latest installed version code is below 551. On loading timeout, this
     * picks ClearDataAndCache over the timeout alert.
     */
    private fun isRecentUpdate(): Boolean {
        return 551 > storageManager.getLatestVersionCodeInstalled()
    }

    /**
     * Once this ends, the authenticated path no longer needs the update, case and Swrve trio, and
     * the anonymous path no longer needs content. If navigation still fails, the timeout branch in
     * verifyIfReadyToNavigate runs.
     */
    fun startLoadingTimeout(timeout: Long = LOADING_TIMEOUT_15_SECONDS) {
        if (loadingTimeoutEnded) return

        viewModelScope.launch {
            delay(timeout)
            loadingTimeoutEnded = true
            verifyIfReadyToNavigate()
        }
    }

    /**
     * Uses setValue, so LiveData requires this to be called on the main thread.
     */
    fun setLoadingBar(show: Boolean) {
        _progressBarLoading.value = show
    }

    /**
     * Both success and error callbacks end in onIdentifySwrveFinished, so every identify attempt
     * closes its gate.
     */
    fun identifySwrve(userId: String) {
        Heap.identify(userId)

        swrveManager.identifyUser(userId, object : SwrveIdentityResponse {
            override fun onSuccess(status: String?, swrveUserId: String?) {
                viewModelScope.launch { onIdentifySwrveFinished(true) }
            }

            override fun onError(responseCode: Int, errorMessage: String?) {
                viewModelScope.launch { onIdentifySwrveFinished(false) }
            }
        })
    }

    /**
     * Logs first_open once, because the flag is cleared right after logging.
     */
    private fun verifyFirstLaunchFlag() {
        if (!storageManager.isFirstTimeAppLaunched()) return

        firebaseGA4Manager.log("first_open")
        storageManager.setFirstAppLaunch()
    }

    /**
     * After 30 s, posts a locally built alert whose only button closes the app. It is tagged
     * ALERT_ACTION_CLEAR_DATA with isTimeOut false.
     */
    private fun startSplashTimeout() = viewModelScope.launch() {
        delay(SPLASH_TIMEOUT)
        splashTimeoutEnded = true

        /**
         * If it takes too long point to not allowed to the user to try again
         * Just inform of something wrong.
         */
        val alert =
            ViewAlert().apply {
                headline = "There was an issue"
                bodyMarketingCopy = MarketingCopy(
                    richText = "Sorry, there was an error and we couldn't sign you in. Close the app, then jump back in and sign in."
                )
                cta = listOf(
                    Cta().apply {
                        ctaText = "Close app"
                    }
                )
            }

        _events.postEvent(
            SplashEvent.ShowAlertDialog(
                alert,
                isTimeOut = false,
                args = ALERT_ACTION_CLEAR_DATA
            )
        )
    }

    /**
     * Error responses and unrecognised types post nothing. Only UP_TO_DATE sets updatedHandled, so
     * after an update prompt the flag waits for onUpdatedHandled to be called.
     */
    private fun checkVersion(updateVersion: GetVersionUpdateResponse) {
        analyticsManager.logEvent("checkVersion $updateVersion")
        if (!updateVersion.isError) {
            when(updateVersion.updateVersion) {
                UpdateVersionType.UP_TO_DATE.type -> {
                    analyticsManager.logEvent("checkVersion UpdateVersionType.UP_TO_DATE")

                    onUpdatedHandled()
                }
                UpdateVersionType.MANDATORY_UPDATE.type -> {
                    analyticsManager.logEvent("checkVersion UpdateVersionType.MANDATORY_UPDATE")

                    _events.postEvent(SplashEvent.ShowMandatoryUpdate)
                }
                UpdateVersionType.OPTIONAL_UPDATE.type -> {
                    analyticsManager.logEvent("checkVersion UpdateVersionType.OPTIONAL_UPDATE")

                    _events.postEvent(SplashEvent.ShowOptionalUpdate)
                }
            }
        }
    }

    /**
     * The result is not returned here: it arrives through updateVersionLiveData, which init
     * observes.
     */
    fun getUpdateVersion() = viewModelScope.launch {
        userRepository.getUpdateVersion()
    }

    /**
     * The flag is set only if both calls return normally. A thrown exception goes to handler and
     * leaves it false. No re-check happens here, so the flag is read on the next one.
     */
    fun getFeatureFlags(handler: CoroutineExceptionHandler) = viewModelScope.launch(handler) {
        featureManager.setFeatureFlags(userRepository.getFeatureFlags()).also { featureFlagsLoaded = true }
    }

    /**
     * Example: anonymous user with animation, account id and flags done but content not loaded.
     * The check fails until the 15 s timeout sets loadingTimeoutEnded, and then
     * NavigateToOnboarding is posted. The early returns wait for known authentication, no
     * null-value alert and a finished scanner probe.
     */
    fun verifyIfReadyToNavigate() {
        logNavigateConditionKeys()

        if (splashComplete){
            return
        }

        if (isAuthenticated == null) {
            return
        }

        if (profileNullValues) {
            return
        }

        if (!checkScannerCompatibility) {
            return
        }

        if (isAuthenticated == true) {
            // For a signed-in user, these three must all be done unless the loading timeout has
            // already ended.
            val isSwrveIdentificationReady = updatedHandled && caseLoaded && identifySwrveFinished
            val userScreenShouldNavigate = !networkError &&
                    allContentLoaded &&
                    animationEnded &&
                    profileLoaded &&
                    accountIdLoaded &&
                    featureFlagsLoaded &&
                    (loadingTimeoutEnded || isSwrveIdentificationReady)

            if (userScreenShouldNavigate) {
                _events.postEvent(SplashEvent.NavigateToApp)
                splashComplete = true
                return
            }
        } else {
            val isAnonymousScreenShouldNavigation = !networkError &&
                    animationEnded &&
                    accountIdLoaded &&
                    featureFlagsLoaded &&
                    (loadingTimeoutEnded || allContentLoaded)

            if (isAnonymousScreenShouldNavigation) {
                _events.postEvent(SplashEvent.NavigateToOnboarding)
                splashComplete = true
                return
            }
        }

        // Reached on any re-check after the loading timeout while neither path can navigate.
        if (loadingTimeoutEnded) {
            if (isRecentUpdate())
                _events.postEvent(SplashEvent.ClearDataAndCache)
            else {
                // If fetching the alert throws, a locally built alert with the same tag is posted
                // instead, and the error is logged.
                try {
                    val alert = contentfulRepository.fetchViewAlertById(
                        "p6vxfXFDSIthtJOOujVGQ"
                    )!!

                    _events.postEvent(
                        SplashEvent.ShowAlertDialog(
                            alert,
                            isTimeOut = true,
                            args = ALERT_ACTION_LOADING_TIMEOUT
                        )
                    )
                } catch (e: Exception) {
                    val alert = ViewAlert().apply {
                        headline = "We’re sorry, our app has temporarily timed out"
                        bodyMarketingCopy = MarketingCopy(
                            richText = "It seems something went wrong. Please make sure you are connected to the internet and try again."
                        )
                        cta = listOf(
                            Cta().apply {
                                ctaText = "Try again"
                            }
                        )
                    }

                    _events.postEvent(
                        SplashEvent.ShowAlertDialog(
                            alert,
                            isTimeOut = true,
                            args = ALERT_ACTION_LOADING_TIMEOUT
                        )
                    )
                    analyticsManager.logError(
                        "TIMED_OUT_ALERT_DIALOG without contentful",
                        e
                    )
                }
            }
        }
    }

    /**
     * Runs on every readiness check and logs a snapshot of most flags. The account id, feature
     * flag, network and scanner flags are not included.
     */
    @Deprecated("Should be private")
    fun logNavigateConditionKeys() {
        analyticsManager.logEvent("navigateToApp All loaded",
            mapOf(
                "contentLoaded" to allContentLoaded,
                "animationEnded" to animationEnded,
                "loadingTimeoutEnded" to loadingTimeoutEnded,
                "profileLoaded" to profileLoaded,
                "caseLoaded" to caseLoaded,
                "identifySwrveFinished" to identifySwrveFinished,
                "isAuthenticated" to isAuthenticated.toString(),
                "profileNullValues" to profileNullValues
            )
        )
    }

}
