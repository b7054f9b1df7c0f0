/*
 * Describes one selectable mock response: its label, endpoint path and asset name.
 */
package com.selberel.ui.mock.api

data class EndpointResponseUiState(
    val name: String,
    val endpoint: String,
    val assetName: String
)
