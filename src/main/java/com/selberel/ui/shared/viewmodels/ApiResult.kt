/*
 * Converts repository Result values into NetworkStatusDataClass records for the UI. Loading and
 * success pass through with their service tag and no error code. Errors go to getErrorCode, which
 * picks the cause in a fixed order: timeout, unknown host, auth code, service code. If none of
 * these match, it falls back to a no-connection status.
 */
package com.selberel.ui.shared.viewmodels

import com.selberel.data.api.ApiErrorManager
import com.selberel.data.api.NetworkStatus
import com.selberel.data.api.NetworkStatusDataClass
import com.selberel.data.api.Result
import com.selberel.data.api.ServiceCalledEnum
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun Result<*>.mapResultToNetworkStatus(): NetworkStatusDataClass {
    // The three Result types are distinct, so branch order does not matter here; any other Result
    // also becomes a no-connection status, but tagged ServiceCalledEnum.ERROR instead of the
    // call's own tag.
    return when {
        this is Result.Loading -> NetworkStatusDataClass(
            NetworkStatus.LOADING,
            this.serviceCalledEnum, null
        )
        this is Result.Success -> NetworkStatusDataClass(
            NetworkStatus.SUCCESS,
            this.serviceCalledEnum, null
        )
        this is Result.Error -> getErrorCode(this, this.serviceCalledEnum)
        else -> NetworkStatusDataClass(
            NetworkStatus.ERROR_NO_INTERNET_CONNECTION,
            ServiceCalledEnum.ERROR, null
        )
    }
}

fun getErrorCode(error: Result.Error, serviceCalledEnum: ServiceCalledEnum): NetworkStatusDataClass {
    return when {
        error.exception is SocketTimeoutException -> NetworkStatusDataClass(
            NetworkStatus.ERROR_TIMEOUT,
            serviceCalledEnum, error.code
        )
        error.exception is UnknownHostException -> NetworkStatusDataClass(
            NetworkStatus.ERROR_UNKNOWN_HOST,
            serviceCalledEnum, error.code
        )
        // Exception checks run first, so a timeout carrying an auth code still reports
        // ERROR_TIMEOUT; a null code is checked as 0.
        ApiErrorManager.isAuthError(error.code ?: 0) -> NetworkStatusDataClass(
            NetworkStatus.ERROR_AUTHENTICATION,
            serviceCalledEnum, error.code
        )
        ApiErrorManager.isServiceError(error.code ?: 0) -> NetworkStatusDataClass(
            NetworkStatus.ERROR_SERVICE,
            serviceCalledEnum, error.code
        )
        else -> NetworkStatusDataClass(
            NetworkStatus.ERROR_NO_INTERNET_CONNECTION,
            serviceCalledEnum, error.code
        )
    }
}
