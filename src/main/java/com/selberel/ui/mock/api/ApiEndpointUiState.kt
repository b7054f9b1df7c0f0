/*
 * Presents one endpoint and its response options, turning a name picked in a dropdown back into
 * the matching response.
 */
package com.selberel.ui.mock.api

import com.selberel.ui.base.uiState.TextFieldUiState
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo

data class ApiEndpointUiState(
    val name: TextInfo,
    val endpoint: TextInfo,
    private val options: List<EndpointResponseUiState>,
    val current: EndpointResponseUiState?,
    val onResponseSelected: (EndpointResponseUiState) -> Unit
) {
    val items = options.map { it.name.toTextInfo() }

    /**
     * Unknown names are ignored; if two options share a name, the first one is reported.
     */
    val spinner = TextFieldUiState(
        " ",
        null,
        placeholder = "Select".toTextInfo(),
        onUpdate = { name ->
            options.firstOrNull { it.name == name }?.also { onResponseSelected(it) }
        }
    )
}
