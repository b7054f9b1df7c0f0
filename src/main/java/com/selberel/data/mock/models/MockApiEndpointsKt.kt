/*
 * Exposes every ApiEndpoint constant as a list, in declaration order.
 */
@file:JvmName("MockApiEndpointsKt")

package com.selberel.data.mock.models

val MOCK_ENDPOINTS: List<ApiEndpoint> = enumValues<ApiEndpoint>().toList()
