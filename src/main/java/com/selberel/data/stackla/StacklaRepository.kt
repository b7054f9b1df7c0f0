/*
 * Fetches one page of Stackla posts, choosing the feed filter from the country held by
 * ContentfulRepository.
 */
package com.selberel.data.stackla

import com.selberel.data.model.contentful.ContentfulRepository

class StacklaRepository(
    private val stacklaService: StacklaService,
    private val contentfulRepository: ContentfulRepository
) {

    companion object {
        private const val PAGE_SIZE = 50

        const val FILTER_WAITING_ROOM_AUS = "146775"
        const val FILTER_WAITING_ROOM_US = "146777"
    }

    /**
     * page is passed through unchanged, and each request asks for at most PAGE_SIZE (50) posts.
     */
    suspend fun getPosts(page: Int): List<StacklaPost> {
        contentfulRepository.getCountry()
        return stacklaService.getPosts("YOUR_STACKLA_API_KEY", getStacklaFilterId(), page, PAGE_SIZE)
    }

    /**
     * Any country other than AU, including null, falls back to the US filter.
     */
    private fun getStacklaFilterId(): String {
        return when (contentfulRepository.getCountry()) {
            "AU" -> FILTER_WAITING_ROOM_AUS
            "US" -> FILTER_WAITING_ROOM_US
            else -> FILTER_WAITING_ROOM_US
        }
    }
}
