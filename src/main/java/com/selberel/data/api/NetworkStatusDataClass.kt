/*
 * Pairs a call's status with the service that was called and an optional HTTP error code.
 */
package com.selberel.data.api

data class NetworkStatusDataClass(
    val status: NetworkStatus,
    val serviceCalled: ServiceCalledEnum,
    val errorCode: Int?
)
