/*
 * Sorts failed calls by HTTP status. A 401 code, or an exception message reading UNAUTHORIZED in
 * any case, marks an expired token, while 3xx, 4xx and 5xx codes other than 401 mark a service
 * error. The status class comes from integer division by 100.
 */
package com.selberel.data.api

import java.util.Locale

object ApiErrorManager {
    const val BETA_TESTER_ERROR = "invalid_redirect_uri"
    const val BETA_TESTER_BUTTON_TEXT = "Got it"
    private const val UNAUTHORIZED = "UNAUTHORIZED"
    private const val UNAUTHORIZED_CODE = 401

    /**
     * 1xx informational response – the request was received, continuing process
     * 2xx successful – the request was successfully received, understood, and accepted
     * 3xx redirection – further action needs to be taken in order to complete the request
     * 4xx client error – the request contains bad syntax or cannot be fulfilled
     * 5xx server error – the server failed to fulfil an apparently valid request
     * */
    private const val CODE_3XX_PREFIX = 3
    private const val CODE_4XX_PREFIX = 4
    private const val CODE_5XX_PREFIX = 5

    fun isAccessTokenExpiredError(result: Result.Error): Boolean {
        val error = result.exception.message?.uppercase(Locale.ROOT)
        // A null code becomes 0, which falls in no error class, so in that case only the message
        // can report expiry.
        return (error == UNAUTHORIZED) || isAuthError(result.code?: 0)
    }

    /**
     * This method implies no-auth errors
     * */
    fun isServiceError(httpCode: Int): Boolean =
        !isAuthError(httpCode) &&
        (isError4XX(httpCode) || isError5XX(httpCode) || isError300(httpCode))

    /**
     * Example: 404 / 100 is 4, and 401 also gives 4, which is why isServiceError rules out auth
     * errors first.
     */
    private fun isError4XX(httpCode: Int): Boolean =
        (httpCode / 100) == CODE_4XX_PREFIX

    private fun isError5XX(httpCode: Int): Boolean =
        (httpCode / 100) == CODE_5XX_PREFIX


    private fun isError300(httpCode: Int): Boolean =
        (httpCode / 100) == CODE_3XX_PREFIX

    fun isAuthError(httpCode: Int): Boolean =
        httpCode == UNAUTHORIZED_CODE
}
