/*
 * The app's session with the sign-in service: email and password sign-in (a one-use session token
 * traded for an access and a refresh token), the bearer access token for API calls, a refresh when
 * the backend answers 401, password recovery and sign-out. The tokens are kept in private
 * preferences, so a session outlives the process; initWebClientInstance loads them on start.
 */
package com.selberel.commons.managers

import android.content.Context
import android.content.SharedPreferences
import com.selberel.commons.utils.AuthResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stubs.signin.SignInService

object AuthenticationManager {

    private const val PREFERENCES = "AUTH_PREFERENCES"
    private const val ACCESS_TOKEN = "ACCESS_TOKEN"
    private const val REFRESH_TOKEN = "REFRESH_TOKEN"

    private var preferences: SharedPreferences? = null
    @Volatile
    private var accessToken: String? = null
    @Volatile
    private var refreshToken: String? = null

    /** Sets up the client for this app and loads the stored session, if any. */
    fun initWebClientInstance(context: Context) {
        val prefs = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        preferences = prefs
        accessToken = prefs.getString(ACCESS_TOKEN, null)
        refreshToken = prefs.getString(REFRESH_TOKEN, null)
    }

    /** Success(true) once the tokens are stored; Error carries the service's status and error code. */
    suspend fun oktaSignIn(username: String, password: String): AuthResult<Boolean> = withContext(Dispatchers.IO) {
        try {
            val tokens = SignInService.exchangeSessionToken(SignInService.authenticate(username, password))
            storeTokens(tokens.accessToken, tokens.refreshToken)
            AuthResult.Success(true)
        } catch (e: SignInService.SignInException) {
            AuthResult.Error(e, e.status, e.code)
        }
    }

    /** A new one-use session token for the same credentials (for the web pages), or null if refused. */
    fun getSessionToken(username: String, password: String): String? =
        try {
            SignInService.authenticate(username, password)
        } catch (e: SignInService.SignInException) {
            null
        }

    /** The bearer token for API calls; empty when signed out. */
    fun getAccessToken(): String = accessToken ?: ""

    /** Trades the refresh token for a new access token; a refused refresh ends the session. */
    fun refreshTokens(callback: (AuthResult<Boolean>) -> Unit) {
        val token = refreshToken
        if (token == null) {
            callback(AuthResult.Error(IllegalStateException("Not signed in"), 401, "invalid_grant"))
            return
        }
        val result: AuthResult<Boolean> = try {
            val tokens = SignInService.refresh(token)
            storeTokens(tokens.accessToken, tokens.refreshToken)
            AuthResult.Success(true)
        } catch (e: SignInService.SignInException) {
            storeTokens(null, null)
            AuthResult.Error(e, e.status, e.code)
        }
        callback(result)
    }

    suspend fun recoverPassword(email: String): AuthResult<Boolean> = withContext(Dispatchers.IO) {
        try {
            SignInService.recoverPassword(email)
            AuthResult.Success(true)
        } catch (e: SignInService.SignInException) {
            AuthResult.Error(e, e.status, e.code)
        }
    }

    /** Ends the session at the service and forgets the tokens. */
    fun oktaLogout() {
        SignInService.revoke(refreshToken)
        storeTokens(null, null)
    }

    fun isAuthenticated(): Boolean = refreshToken != null

    @Synchronized
    private fun storeTokens(access: String?, refresh: String?) {
        accessToken = access
        refreshToken = refresh
        preferences?.edit()?.putString(ACCESS_TOKEN, access)?.putString(REFRESH_TOKEN, refresh)?.apply()
    }
}
