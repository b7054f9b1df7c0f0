/*
 * Wraps network calls into Result values, retries failed calls, refreshes tokens after an
 * expired-access error, and publishes each call's status to shared LiveData fields. makeApiCall is
 * the main path. It asks safeApiResult to turn the response or exception into Success or Error. A
 * Success is saved through the caller's callback. An Error either reruns the call with a higher
 * try count, goes through refreshTokens, or is posted. postEvent feeds the two LiveData fields
 * that observers read, while directRequest returns its result without retrying or posting.
 */
package com.selberel.data.repository

import androidx.lifecycle.MutableLiveData

import com.selberel.commons.managers.AuthenticationManager
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.commons.managers.analytics.DatadogManager
import com.selberel.commons.utils.AuthResult
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.api.ApiErrorManager
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import com.selberel.data.managers.StorageManager
import com.selberel.data.model.local.SmileDatabase
import com.selberel.data.utils.Event

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

/**
 * Open so repositories can extend it and share one retry policy and one pair of status LiveData
 * fields per instance.
 */
open class BaseRepository(
    private val dispatcherProvider: DispatcherProvider,
    private val smileDB: SmileDatabase,
    internal val analyticsManager: AnalyticsManager,
    private val storageManager: StorageManager
) {
    /**
     * Holds the latest Loading, Success or Error posted by any call this repository makes.
     */
    val networkStatusLiveData = MutableLiveData<Result<Any>>()
    /**
     * Gets the same results as networkStatusLiveData, each wrapped in an Event.
     */
    val networkStatusEvent = MutableLiveData<Event<Result<Any>>>()

    /**
     * With a limit of 2, tries 0, 1 and 2 run, so one call makes at most three attempts before its
     * error is posted.
     */
    companion object {

        // Upper bound for retries of a failed api call
        private const val API_CALL_RETRY_LIMIT = 2
    }

    /**
     * Runs the call on the io dispatcher, saves a successful result and posts
     * the network status; failed calls are retried up to the retry limit
     */
    suspend fun <T : Any> makeApiCall(
        call: suspend () -> Response<T>,
        saveCallResult: suspend (T) -> Unit,
        errorMessage: String = "",
        apiCallTry: Int = 0,
        serviceCalledEnum: ServiceCalledEnum,
        silentLoading: Boolean = true
    ) {

        // The whole attempt runs on the io dispatcher. The caller suspends until this attempt and
        // any direct retries finish, but a rerun after a token refresh finishes later.
        withContext(dispatcherProvider.io) {
            val loadingResult = Result.Loading(serviceCalledEnum)
            // Loading is only posted when silent loading is turned off
            if (silentLoading.not()) {
                postEvent(loadingResult)
            }

            analyticsManager.logEvent(
                "makeApiCall",
                mapOf(
                    "serviceCalled" to serviceCalledEnum,
                    "apiCallTry" to apiCallTry
                )
            )

            // safeApiResult never throws for a failed call; every outcome comes back as Success or
            // Error.
            val result = safeApiResult(call, errorMessage, serviceCalledEnum)

            if (result is Result.Success) {
                analyticsManager.logEvent(
                    "makeApiCall Result.Success",
                    mapOf(
                        "serviceCalled" to serviceCalledEnum,
                        "apiCallTry" to apiCallTry
                    )
                )

                // The result is saved before Success is posted, so an observer reacting to Success
                // finds the data already stored.
                saveCallResult(result.data)
                postEvent(result)
            } else if (result is Result.Error) {

                // Example: a first failure has apiCallTry 0, and 0 < 2 allows a retry; a third
                // failure has apiCallTry 2, which is not below 2, so the error is posted.
                if (shouldRetryApiCall(apiCallTry)) {

                    analyticsManager.logEvent(
                        "makeApiCall Result.Error shouldRetryApiCall",
                        mapOf(
                            "serviceCalled" to serviceCalledEnum,
                            "apiCallTry" to apiCallTry
                        ),
                        DatadogManager.LogType.ERROR
                    )

                    // increment api call try
                    val incrementedApiTryCall = incrementApiCallCounter(apiCallTry)

                    // If it is an authentication error, then we refresh the tokens and make the
                    // api call again upon success of refreshing the tokens
                    if (ApiErrorManager.isAccessTokenExpiredError(result)) {

                        analyticsManager.logEvent(
                            "makeApiCall Result.Error isAuthenticationError",
                            mapOf(
                                "serviceCalled" to serviceCalledEnum,
                                "apiCallTry" to apiCallTry
                            ),
                            DatadogManager.LogType.ERROR
                        )

                        // This returns at once, and the rerun, if any, happens in the refresh
                        // callback. No error is posted for this attempt.
                        refreshTokens(
                            call, saveCallResult, errorMessage, incrementedApiTryCall,
                            serviceCalledEnum
                        )
                    } else {
                        // The retry passes no silentLoading, so it takes the default true and
                        // posts no Loading state of its own.
                        makeApiCall(
                            call,
                            saveCallResult,
                            errorMessage,
                            incrementedApiTryCall,
                            serviceCalledEnum
                        )
                    }
                } else {

                    analyticsManager.logEvent(
                        "makeApiCall Result.Error NOT shouldRetryApiCall",
                        mapOf(
                            "serviceCalled" to serviceCalledEnum,
                            "apiCallTry" to apiCallTry
                        ),
                        DatadogManager.LogType.ERROR
                    )

                    // Only the final failed attempt reaches observers; earlier failures are only
                    // logged.
                    postEvent(result)
                }
            }
        }
    }

    /**
     * A single attempt with no retry, no token refresh, no saving and no posting; the caller
     * handles the returned Result itself.
     */
    suspend fun <T : Any> directRequest(
        call: suspend () -> Response<T>,
        serviceCalledEnum: ServiceCalledEnum
    ): Result<T> {
        return safeApiResult(call, "", serviceCalledEnum)
    }


    /**
     * postValue can be called from any thread. Values posted in quick succession may reach
     * observers only as the last one, so a Loading can be skipped.
     */
    internal fun postEvent(result: Result<Any>) {
        this.networkStatusLiveData.postValue(result)
        this.networkStatusEvent.postValue(Event(result))
    }

    internal suspend fun <T : Any> safeApiResult(
        call: suspend () -> Response<T>,
        errorMessage: String,
        serviceCalledEnum: ServiceCalledEnum
    ): Result<T> {
        return try {

            analyticsManager.logEvent(
                "safeApiResult before call.invoke()",
                mapOf(
                    "serviceCalled" to serviceCalledEnum
                )
            )

            val response = call.invoke()

            analyticsManager.logEvent(
                "safeApiResult after call.invoke()",
                mapOf(
                    "serviceCalled" to serviceCalledEnum
                )
            )

            // A 2xx status with an empty body is still treated as an Error.
            if (response.isSuccessful && response.body() != null) {
                analyticsManager.logEvent(
                    "call.invoke(): (response.isSuccessful && response.body() != null)",
                    mapOf(
                        "serviceCalled" to serviceCalledEnum,
                        "response.body()" to response.body()!!
                    )
                )
                // The null check just above is what lets the non-null assertion pass.
                Result.Success(response.body()!!, serviceCalledEnum)
            } else {
                analyticsManager.logEvent(
                    "call.invoke(): NOT (response.isSuccessful && response.body() != null)",
                    mapOf(
                        "serviceCalled" to serviceCalledEnum,
                        "response.message()" to response.message(),
                        "response.code()" to response.code()
                    )
                )
                // The HTTP status code is kept with the error, so ApiErrorManager can inspect it
                // to detect an expired token.
                Result.Error(IOException(response.message()), response.code(), serviceCalledEnum)
            }

        } catch (e: SocketTimeoutException) {
            analyticsManager.logError("call.invoke(): SocketTimeoutException", e)
            // Timeouts and unknown hosts keep their original exception type and carry no status
            // code.
            Result.Error(e, serviceCalledEnum = serviceCalledEnum)
        } catch (e: UnknownHostException) {
            analyticsManager.logError("call.invoke(): UnknownHostException", e)
            Result.Error(e, serviceCalledEnum = serviceCalledEnum)
        } catch (e: Throwable) {
            analyticsManager.logError("call.invoke(): Throwable", e)
            // Any other throwable is rewrapped as an IOException with its message, losing its
            // original type and carrying no status code.
            Result.Error(IOException(e.message), serviceCalledEnum = serviceCalledEnum)
        }
    }

    /**
     * Not suspending: it starts the refresh and returns. The outcome arrives in the callback,
     * which either reruns the call or posts the refresh error.
     */
    internal fun <T : Any> refreshTokens(
        call: suspend () -> Response<T>,
        saveCallResult: suspend (T) -> Unit,
        errorMessage: String,
        apiCallTry: Int,
        serviceCalledEnum: ServiceCalledEnum
    ) {
        AuthenticationManager.refreshTokens { authRes ->

            if (authRes is AuthResult.Success) {

                analyticsManager.logEvent(
                    "Base Repository refreshTokens onSuccess",
                    mapOf(
                        "serviceCalled" to serviceCalledEnum
                    )
                )

                // refresh tokens was successful, so make the api call again.
                CoroutineScope(dispatcherProvider.io).launch {
                    // The rerun gets the already incremented try count, so refreshes count toward
                    // the same retry limit.
                    makeApiCall(
                        call,
                        saveCallResult,
                        errorMessage,
                        apiCallTry,
                        serviceCalledEnum
                    )
                }
            } else if (authRes is AuthResult.Error) {

                analyticsManager.logEvent(
                    "Base Repository refreshTokens onError - ${authRes.message}",
                    mapOf(
                        "serviceCalled" to serviceCalledEnum
                    ),
                    DatadogManager.LogType.ERROR
                )

                analyticsManager.logError(
                    "Base Repository refreshTokens onError - ${authRes.message}",
                    authRes.exception
                )

                // refresh tokens failed, so we stop and post the error.
                val errorResult = Result.Error(
                    authRes.exception,
                    authRes.status,
                    serviceCalledEnum
                )
                // The refresh error's status becomes the error code that observers see.
                postEvent(errorResult)
            }
        }
    }

    internal fun incrementApiCallCounter(apiCallTry: Int): Int {
        return apiCallTry + 1
    }

    /**
     * Compares the count of tries already made against the limit, so apiCallTry must start at 0
     * for the limit to hold.
     */
    internal fun shouldRetryApiCall(apiCallTry: Int): Boolean {
        return apiCallTry < API_CALL_RETRY_LIMIT
    }

    fun clearDatabase() {
        storageManager.clearSession()
        // Room's clearAllTables must not run on the main thread, so this method needs a background
        // caller.
        smileDB.clearAllTables()
    }

    fun clearAppData() {
        // Delegates entirely to storageManager; the database tables are left as they are.
        storageManager.clearAppData()
    }

    fun clearCache() {
        analyticsManager.logEvent("Base Repository: clearAppData")
        // Only the cache is cleared, through storageManager.
        storageManager.clearCache()
    }
}
