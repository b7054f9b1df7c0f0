/*
 * A chosen response: the endpoint string it applies to and its asset file name.
 */
package com.selberel.data.mock.models

data class SavedEndpointResponse(
    val endpoint: String,
    val assetName: String
)
