/*
 * Makes the REST services of a feature (Retrofit interfaces).
 */
package com.lanmezo.libraries.network

interface NetworkConnector {
    fun <T> create(service: Class<T>): T
}
