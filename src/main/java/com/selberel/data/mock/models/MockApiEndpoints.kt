/*
 * Holds the mocking switch and the chosen responses, at most one per endpoint string. Saving any
 * response also turns mocking on.
 */
package com.selberel.data.mock.models

data class MockApiEndpoints(
    var enable: Boolean = false,
    val savedResponses: MutableList<SavedEndpointResponse> = mutableListOf()
) {

    fun changeEnable(enable: Boolean) {
        this.enable = enable
    }

    fun saveEndpointResponse(response: SavedEndpointResponse) {
        enable = true
        savedResponses.removeIf { it.endpoint == response.endpoint }
        savedResponses.add(response)
    }
}
