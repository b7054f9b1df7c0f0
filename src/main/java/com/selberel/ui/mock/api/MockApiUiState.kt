/*
 * Builds the API override screen from the endpoint list and the saved choices. A pick in a child
 * is converted to a SavedEndpointResponse and passed to onResponseSelected. Everything is derived
 * once at construction, so changed choices need a new instance.
 */
package com.selberel.ui.mock.api

import com.selberel.data.mock.models.ApiEndpoint
import com.selberel.data.mock.models.EndpointResponse
import com.selberel.data.mock.models.SavedEndpointResponse
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo

data class MockApiUiState(
    val apiOverrideEnabled: Boolean,
    private val apiEndpoints: List<ApiEndpoint> = listOf(),
    private val selectedResponses: List<SavedEndpointResponse> = listOf(),
    private val onResponseSelected: (SavedEndpointResponse) -> Unit,
    val onEnableChanged: (Boolean) -> Unit
) {
    var loading: Boolean = false
        private set

    val title = "API Override".toTextInfo()
    val enabled = apiOverrideEnabled

    val endpoints = apiEndpoints.map { apiEndpoint ->
        ApiEndpointUiState(
            apiEndpoint.displayName.toTextInfo(),
            apiEndpoint.endpoint.toTextInfo(),
            apiEndpoint.options.map {
                // Each option copies its parent's endpoint so a later pick knows which endpoint it
                // overrides.
                EndpointResponseUiState(
                    name = it.displayName,
                    endpoint = apiEndpoint.endpoint,
                    assetName = it.assetName
                )
            },
            findResponseForEndpoint(apiEndpoint),
            onResponseSelected = {
                val savedEndpointResponse = SavedEndpointResponse(
                    endpoint = it.endpoint,
                    assetName = it.assetName
                )
                onResponseSelected(savedEndpointResponse)
            },
        )
    }

    private fun findResponseForEndpoint(apiEndpoint: ApiEndpoint): EndpointResponseUiState? {
        // The first saved entry for the endpoint is used; none means null.
        val savedEndpointResponse =
            selectedResponses.firstOrNull { it.endpoint == apiEndpoint.endpoint }
                ?: return null
        // A saved asset missing from options still yields a state, named with an empty string.
        val optionUiState = apiEndpoint.options.firstOrNull { option ->
            option.assetName == savedEndpointResponse.assetName
        }
        return EndpointResponseUiState(
            name = optionUiState?.displayName ?: "",
            endpoint = apiEndpoint.endpoint,
            assetName = savedEndpointResponse.assetName
        )
    }
}
