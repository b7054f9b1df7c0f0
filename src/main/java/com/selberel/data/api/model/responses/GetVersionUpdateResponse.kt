/*
 * Reply of update-version/: updateVersion is an UpdateVersionType type (0 mandatory, 1 optional,
 * 2 up to date), read only when isError is false.
 */
package com.selberel.data.api.model.responses

data class GetVersionUpdateResponse(
    val isError: Boolean = false,
    val updateVersion: Int = 0
)
