/*
 * Loads reviews page by page from the review repository, turns each one into a cell state with its
 * optional reply, and publishes them with the review count and average score. The page, sort,
 * direction and product id fields are shared state: fetchData reads them, load-more advances the
 * page, and a filter change resets them and clears the list before fetching again.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope
import com.selberel.data.yotpo.YotpoRepository
import com.selberel.ui.base.MviViewModel
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables.ReviewsFilter
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.uiState.CommentRepliesUiState
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.uiState.ReviewCellUiState
import com.selberel.utils.DateUtils
import kotlinx.coroutines.launch
import org.jsoup.parser.Parser

class ReviewsViewModel(private val yotpoRepository: YotpoRepository) : MviViewModel<ReviewsUiState, ReviewsEvent>() {

    /**
     * One-based page number; load-more adds one, and a filter change sets it back to 1.
     */
    private var page = 1
    /**
     * Default ordering is newest first, until a filter supplies its own sort and direction.
     */
    private var sort = "date"
    private var direction = "desc"
    private var productId = "yotpo_site_reviews"
    private var filterGeneration = 0
    private var initialized = false

    /**
     * Each read builds a fresh state whose callbacks point back at this view model.
     */
    override val initialUiState: ReviewsUiState
        get() = ReviewsUiState(
            loadMoreClick = { loadMoreClick() },
            filterSelected = { filterItemSelected(it) }
        )

    /**
     * Only the first call fetches; the section calls this again each time it re-enters
     * composition, while the reviews already shown stay in this view model.
     */
    override fun initialize(lifecycle: Lifecycle) {
        if (initialized) return
        initialized = true
        lifecycle.coroutineScope.launch {
            fetchData()
        }
    }

    // Fetches the current page and appends it to the reviews already shown
    private suspend fun fetchData() = viewModelScope.launch {
        // The new page is added to the reviews shown when the response arrives, and dropped if
        // the filter changed meanwhile.
        val generation = filterGeneration
        val fetchedReviews = yotpoRepository.getProductReviews(productId, page, sort, direction)
        run {
            // If the response has no reviews list, the state is left untouched, including the
            // totals.
            fetchedReviews.reviews?.map {
                // Missing fields fall back: no user gives an empty name, no score gives 0.0, and
                // no comment gives null replies.
                ReviewCellUiState(
                    userName = it.user?.display_name.orEmpty(),
                    date = with(DateUtils) { isoStringToDate(it.created_at).transformToDefaultFormat() },
                    title = Parser.unescapeEntities(it.title, true),
                    content = Parser.unescapeEntities(it.content, false),
                    score = it.score?.toDouble() ?: 0.0,
                    comment = it.comment?.let { comment ->
                        CommentRepliesUiState(
                            content = comment.content.orEmpty(),
                            createdAt = with(DateUtils) { isoStringToDate(comment.created_at).transformToDefaultFormat() },
                            displayName = comment.display_name.orEmpty(),
                            commentAvatar = comment.commentAvatar
                        )
                    }
                )
            }?.takeIf { generation == filterGeneration }?.let { list ->
                // Totals are replaced from each page's bottom line, with 0 when it is absent.
                updateUiState {
                    copy(
                        totalReviews = fetchedReviews.bottomline?.totalReviews ?: 0,
                        averageScore = fetchedReviews.bottomline?.averageScore ?: 0.0,
                        reviews = reviews + list
                    )
                }
            }
        }
    }

    private fun loadMoreClick() = viewModelScope.launch {
        page += 1
        fetchData()
    }

    /**
     * Clearing the list first means page 1 of the new order replaces the old results instead of
     * being appended to them.
     */
    private fun filterItemSelected(reviewsFilter: ReviewsFilter) = viewModelScope.launch {
        sort = reviewsFilter.sort
        direction = reviewsFilter.direction
        page = 1
        filterGeneration += 1
        updateUiState {
            copy(
                totalReviews = 0,
                averageScore = 0.0,
                reviews = emptyList()
            )
        }
        fetchData()
    }
}
