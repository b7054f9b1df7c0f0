/*
 * Builds a header and a growing, paged list of posts into one UI state. The header is fetched once
 * at construction, page 0 loads on the first initialize call, and each fetchNextPage call asks
 * for the following page. Each page is appended to the shared posts list, and a copy of that list
 * goes into the state. A page that adds nothing sets a flag that makes later fetchNextPage calls
 * return without loading.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.stackla

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.viewModelScope

import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.stackla.StacklaPost
import com.selberel.data.stackla.StacklaRepository
import com.selberel.ui.base.MviViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StacklaPostsViewModel(
    private val contentfulRepository: ContentfulRepository,
    private val stacklaRepository: StacklaRepository
) : MviViewModel<StacklaUiState, StacklaEvent>() {

    /**
     * Index of the last page requested; it starts at 0 because initialize loads page 0.
     */
    private var currentPage = 0
    private val posts = mutableListOf<StacklaPost>()
    private var preventFromCalling = false
    private var initialized = false
    override val initialUiState: StacklaUiState get() = StacklaUiState()

    /**
     * Only the first call loads page 0; the section calls this again each time it re-enters
     * composition, while the posts already loaded stay in this view model.
     */
    override fun initialize(lifecycle: Lifecycle) {
       if (initialized) return
       initialized = true
       lifecycle.coroutineScope.launch {
            fetchData(page = 0)
        }
    }

    private suspend fun fetchData(page: Int) = viewModelScope.launch {
        // Size before the append, compared after it: 20 posts before and 20 after means the page
        // added nothing.
        val nextPosition = posts.count()
        posts.addAll(
            stacklaRepository.getPosts(page)
        )
        // No new posts on this page: stop asking for further pages
        if (nextPosition == posts.count()) {
            preventFromCalling = true
        }
        updateUiState {
            copy(
                posts = posts.toList()
            )
        }
    }

    fun fetchNextPage() = viewModelScope.launch {
        if (preventFromCalling) return@launch
        // The counter advances before the fetch, so the first call requests page 1.
        currentPage += 1
        fetchData(currentPage)
    }

    init {
        updateContentfulInfo()
    }

    /**
     * Runs on the IO dispatcher, and the id passed below selects the marketing copy used as the
     * header.
     */
    fun updateContentfulInfo() = viewModelScope.launch(Dispatchers.IO) {
        val waitingRoomMarketing =
            contentfulRepository.fetchMarketingCopyById("7kHWKUlVnY8leGBonh1RaL")

        updateUiState {
            copy(stacklaHeader = waitingRoomMarketing)
        }
    }
}
