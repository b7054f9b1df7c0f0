/*
 * Adapts a Retrofit instance to NetworkConnector, so Retrofit builds each service interface that
 * is requested.
 */
package com.lanmezo.universal.internal.ui

import com.lanmezo.libraries.network.NetworkConnector
import retrofit2.Retrofit

internal data class RetrofitNetworkConnector(private val client: Retrofit) :
    NetworkConnector {

    override fun <T> create(service: Class<T>) = client.create(service)

    override fun toString() = "NetworkConnectorImpl(client=$client)"

}
