/*
 * Implements ResourceProvider by forwarding each lookup to ContentfulRepository: an asset entry ID
 * is turned into the asset's URL, while microcopy and token-type lookups pass straight through.
 */
package com.selberel.utils.providers

import android.content.Context
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.ContentfulRepository

class DefaultResourceProvider(
    private val contentfulRepository: ContentfulRepository,
    override val context: Context,
) : ResourceProvider {

    override fun getUrlFromAssetEntryId(entryId: String): String =
        contentfulRepository.fetchAssetById(entryId)?.url().orEmpty()

    override fun getStringFromMicroCopy(entryId: String): String =
        contentfulRepository.fetchMicroCopy(entryId).orEmpty()

    override fun fetchTokenType(id: String?): Resource? =
        id?.let { contentfulRepository.fetchTokenType(it) }
}
