/*
 * Holds what the reviews view shows: title, review count, average score and review cells, plus
 * callbacks for loading more and choosing a filter.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews

import com.selberel.R
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables.ReviewsFilter
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.uiState.ReviewCellUiState
import com.selberel.utils.providers.TextInfo

/**
 * The two callbacks have no defaults, so every instance must supply them.
 */
data class ReviewsUiState(
    val title: TextInfo = TextInfo.StringResource(R.string.reviews_title),
    val totalReviews: Int = 0,
    val averageScore: Double = 0.0,
    val reviews: List<ReviewCellUiState> = listOf(),
    val loadMoreClick: () -> Unit,
    val filterSelected: (ReviewsFilter) -> Unit
)
