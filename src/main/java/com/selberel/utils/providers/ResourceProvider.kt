/*
 * Gives UI helpers a Context plus lookups of asset URLs, microcopy and token types by entry ID.
 */
package com.selberel.utils.providers

import android.content.Context
import com.contentful.vault.Resource

interface ResourceProvider {
    val context: Context
    fun getUrlFromAssetEntryId(entryId: String): String
    fun getStringFromMicroCopy(entryId: String): String
    fun fetchTokenType(id: String?): Resource?
}
