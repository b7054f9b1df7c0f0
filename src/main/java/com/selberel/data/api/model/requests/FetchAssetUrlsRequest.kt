/*
 * Plain immutable request holding two ids and a list of file names; not Parcelable.
 */
package com.selberel.data.api.model.requests

data class FetchAssetUrlsRequest(
    val accountId: String,
    val scanId: String,
    val fileNames: List<String>
)
