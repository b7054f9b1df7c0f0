/*
 * Outcome of an operation: a Success with its value, or an Error with exception, optional status
 * and message.
 */
package com.selberel.commons.utils

sealed class AuthResult<T> {

    data class Success<T>(val value: T) : AuthResult<T>()
    data class Error<T>(
        val exception: Exception,
        val status: Int? = null,
        val message: String? = null
    ) : AuthResult<T>()
}
