/*
 * Drives the sign-in manager and one backend call through a whole session: a refused sign-in, a
 * good one, an expired token that a 401 refreshes, the session surviving a client re-init, and
 * sign-out. loadProfile is the probe: it makes one profile call through the repository and returns
 * the saved response, or null on an error result, recording that error for the last assertion. The
 * server's clock is moved forward rather than waited on, and resetClock puts it back.
 */
package com.selberel.commons.managers

import android.app.Application
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.commons.managers.analytics.BranchManager
import com.selberel.commons.managers.analytics.DatadogManager
import com.selberel.commons.managers.analytics.OptimizelyCustomManager
import com.selberel.commons.managers.analytics.QuantumMetricManager
import com.selberel.commons.managers.analytics.SmileAnalyticsManager
import com.selberel.commons.managers.analytics.TealiumManager
import com.selberel.commons.utils.AuthResult
import com.selberel.commons.utils.DefaultDispatcherProvider
import com.selberel.data.api.ApiEndpoints
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.api.model.responses.GetUserProfileApiResponse
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.repository.BaseRepository
import com.selberel.data.shared.RetrofitFactory
import com.selberel.idleUntil
import com.selberel.managers.DefaultSwrveManager
import com.selberel.ui.shared.viewmodels.mapResultToNetworkStatus
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.servers.Accounts
import stubs.servers.StubServers

// The backend calls go through RetrofitFactory's API client and BaseRepository's retry, built as
// the app's definitions build them; a plain Application keeps the app start out of this test.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AuthenticationManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Runs after every test, so a failed assertion cannot leave the shifted clock or a signed-in
     * session behind for the next test in this JVM.
     */
    @After
    fun resetClock() {
        Accounts.clock = { System.currentTimeMillis() }
        AuthenticationManager.oktaLogout()
    }

    @Test
    fun apiCallsCarryTheTokenA401RefreshesItAndRepeatsTheCallAndSignOutClearsIt() = runBlocking {
        StubServers.start()
        AuthenticationManager.initWebClientInstance(app)
        val apiService = RetrofitFactory(app).getApiService(ApiEndpoints.baseURL)
        val analytics = SmileAnalyticsManager(
            TealiumManager(app), DatadogManager(app), DefaultSwrveManager(app), BranchManager(app),
            QuantumMetricManager(app), OptimizelyCustomManager(app)
        )
        val repository = BaseRepository(DefaultDispatcherProvider(), SmileDatabase.getInstance(app), analytics, StorageManager(app))

        // Holds the last Error result seen by loadProfile's observer; it stays set across later
        // calls.
        var error: Result<Any>? = null
        suspend fun loadProfile(): GetUserProfileApiResponse? {
            // Completed by whichever comes first: saveCallResult with the response, or an Error
            // posted on networkStatusLiveData with null. A CompletableDeferred keeps only its
            // first completion, so any later one is ignored.
            val saved = CompletableDeferred<GetUserProfileApiResponse?>()
            val errors = Observer<Result<Any>> { if (it is Result.Error) { error = it; saved.complete(null) } }
            repository.networkStatusLiveData.observeForever(errors)
            repository.makeApiCall(
                call = { apiService.getUserProfile() },
                saveCallResult = { saved.complete(it) },
                serviceCalledEnum = ServiceCalledEnum.GET_USER_PROFILE
            )
            // Posted results reach observers on the main looper.
            idleUntil(20_000, pauseMs = 20) { saved.isCompleted }
            // Removed after each call so that observers don't pile up across calls and an earlier
            // one cannot overwrite error.
            repository.networkStatusLiveData.removeObserver(errors)
            return saved.await()
        }

        // A wrong password must come back as an Error with status 401 and leave no session.
        val refused = AuthenticationManager.oktaSignIn(EMAIL, "not-the-password")
        assertTrue(refused is AuthResult.Error && refused.status == 401)
        assertFalse(AuthenticationManager.isAuthenticated())

        assertEquals(AuthResult.Success(true), AuthenticationManager.oktaSignIn(EMAIL, PASSWORD))
        assertTrue(AuthenticationManager.isAuthenticated())
        assertTrue(loadProfile() != null)

        // The access token's lifetime runs out: the backend answers 401, the token is refreshed
        // and the call made again.
        val expired = AuthenticationManager.getAccessToken()
        val now = System.currentTimeMillis()
        // Moves the server's clock two token lifetimes ahead: for a lifetime L it reads now + 2L,
        // so the token issued at sign-in has expired there although the test has not waited.
        Accounts.clock = { now + 2 * Accounts.TOKEN_LIFETIME_MS }
        assertTrue(loadProfile() != null)
        // The call succeeded and the token changed, which shows that a refresh happened rather
        // than the old token being accepted.
        assertNotEquals(expired, AuthenticationManager.getAccessToken())

        // The session is kept for the next start of the app.
        AuthenticationManager.initWebClientInstance(app)
        assertTrue(AuthenticationManager.isAuthenticated())

        // After logout the token reads as the empty string, and the profile call must end on the
        // error path with null.
        AuthenticationManager.oktaLogout()
        assertFalse(AuthenticationManager.isAuthenticated())
        assertEquals("", AuthenticationManager.getAccessToken())
        assertEquals(null, loadProfile())
        // Signed out, the refresh fails too: the posted 401 is what the screens' view models see as an authentication error.
        assertEquals(NetworkStatusDataClass(NetworkStatus.ERROR_AUTHENTICATION, ServiceCalledEnum.GET_USER_PROFILE, 401),
            error!!.mapResultToNetworkStatus())
    }

    private companion object {
        const val EMAIL = "alex.morgan@example.com"
        const val PASSWORD = "Aligners2026!"
    }
}
