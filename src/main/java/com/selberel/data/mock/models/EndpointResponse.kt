/*
 * A selectable canned response: its label and body asset file name.
 */
package com.selberel.data.mock.models

data class EndpointResponse(
    val displayName: String,
    val assetName: String
)
