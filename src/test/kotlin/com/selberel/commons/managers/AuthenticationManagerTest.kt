package com.selberel.commons.managers

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selberel.commons.utils.AuthResult
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.servers.Accounts
import stubs.servers.StubServers

// A plain Application: this checks the sign-in state alone, without the app start.
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AuthenticationManagerTest {

    private val client = OkHttpClient()

    @After
    fun resetClock() {
        Accounts.clock = { System.currentTimeMillis() }
        AuthenticationManager.oktaLogout()
    }

    private fun profileStatus(): Int {
        val request = Request.Builder()
            .url(System.getProperty("smile.api.base.url") + "profile/")
            .header("Authorization", "Bearer " + AuthenticationManager.getAccessToken())
            .build()
        return client.newCall(request).execute().use { it.code }
    }

    @Test
    fun signInGivesAnAcceptedTokenThatRefreshesAndSignOutClearsIt() = runBlocking {
        StubServers.start()
        AuthenticationManager.initWebClientInstance(ApplicationProvider.getApplicationContext<Application>())

        val refused = AuthenticationManager.oktaSignIn(EMAIL, "not-the-password")
        assertTrue(refused is AuthResult.Error && refused.status == 401)
        assertFalse(AuthenticationManager.isAuthenticated())

        assertEquals(AuthResult.Success(true), AuthenticationManager.oktaSignIn(EMAIL, PASSWORD))
        assertTrue(AuthenticationManager.isAuthenticated())
        assertEquals(200, profileStatus())

        // The access token's lifetime runs out: the backend refuses it until a refresh.
        val now = System.currentTimeMillis()
        Accounts.clock = { now + 2 * Accounts.TOKEN_LIFETIME_MS }
        assertEquals(401, profileStatus())
        var refreshed: AuthResult<Boolean>? = null
        AuthenticationManager.refreshTokens { refreshed = it }
        assertEquals(AuthResult.Success(true), refreshed)
        assertEquals(200, profileStatus())

        // The session is kept for the next start of the app.
        AuthenticationManager.initWebClientInstance(ApplicationProvider.getApplicationContext<Application>())
        assertTrue(AuthenticationManager.isAuthenticated())

        AuthenticationManager.oktaLogout()
        assertFalse(AuthenticationManager.isAuthenticated())
        assertEquals(401, profileStatus())
        AuthenticationManager.refreshTokens { refreshed = it }
        assertTrue(refreshed is AuthResult.Error)
    }

    private companion object {
        const val EMAIL = "alex.morgan@example.com"
        const val PASSWORD = "Aligners2026!"
    }
}
