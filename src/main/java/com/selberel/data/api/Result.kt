/*
 * Holds the three states a service call can be in, each tagged with the call it came from via
 * ServiceCalledEnum.
 */
package com.selberel.data.api

/**
 * Outcome of a service call: loading, success with data, or error.
 */
sealed class Result<out T: Any> {
    class Loading(val serviceCalledEnum: ServiceCalledEnum) : Result<Nothing>()
    data class Success<out T : Any>(val data: T, val serviceCalledEnum: ServiceCalledEnum) : Result<T>()
    data class Error(val exception: Exception, val code: Int? = null, val serviceCalledEnum: ServiceCalledEnum) : Result<Nothing>()

    /**
     * Returns data only for Success. Error throws a new Exception wrapping the original as its
     * cause, and Loading throws a RuntimeException.
     */
    fun successOrCrash(): T {
        when(this) {
            is Success -> return data
            is Error -> throw Exception(exception)
            is Loading -> throw RuntimeException("isLoading")
        }
    }
}
