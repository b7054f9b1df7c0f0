/*
 * Lists the states of a network call: loading, success, or one specific kind of error.
 */
package com.selberel.data.api

enum class NetworkStatus {
    LOADING,
    SUCCESS,
    ERROR_TIMEOUT,
    ERROR_UNKNOWN_HOST,
    ERROR_SERVICE,
    ERROR_NO_INTERNET_CONNECTION,
    ERROR_AUTHENTICATION
}
