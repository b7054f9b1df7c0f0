/*
 * Lookups on a Vault query for one entry in a locale. firstOrDefault and firstOrDefaultOrMocked
 * fall back to the app's mock content (ContentfulRepoMock) when the store has no match, and log
 * the miss; firstOrDefaultOrNull gives null instead.
 */
package com.selberel.data.model.contentful

import com.contentful.vault.FetchQuery
import com.contentful.vault.Resource
import com.selberel.commons.managers.analytics.AnalyticsManager
import com.selberel.helpers.mock.ContentfulRepoMock

fun <T : Resource> FetchQuery<T>.firstOrDefault(
    key: String,
    type: Class<T>,
    analyticsManager: AnalyticsManager,
    repoMock: ContentfulRepoMock,
    locale: String
): T = first(locale) ?: run {
    analyticsManager.logEvent("Contentful entry not found, using mock content", mapOf("key" to key, "type" to type.simpleName))
    repoMock.getMockedResource(key, type)
}

fun <T : Resource> FetchQuery<T>.firstOrDefaultOrMocked(
    key: String,
    type: Class<T>,
    repoMock: ContentfulRepoMock,
    analyticsManager: AnalyticsManager,
    locale: String
): T = firstOrDefault(key, type, analyticsManager, repoMock, locale)

fun <T : Resource> FetchQuery<T>.firstOrDefaultOrNull(locale: String): T? = first(locale)
