/*
 * Loads the FAQ screen content at initialization and records the category the user picks, each
 * time by replacing the UI state with a copy. The fetch and a selection can finish in either
 * order, since copy keeps the other field.
 */
package com.selberel.ui.support.faq

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.ui.base.MviViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FaqViewModel(
  private val contentfulRepository: ContentfulRepository
) : MviViewModel<FaqUiState, Unit>() {

  override val initialUiState get() = FaqUiState()

  override fun initialize(lifecycle: Lifecycle) {
    updateContentfulInfo()
  }

  /**
   * Runs the fetch on the IO dispatcher; a later call fetches again and replaces screen while
   * keeping the current selection.
   */
  fun updateContentfulInfo(): Job = viewModelScope.launch(Dispatchers.IO) {
    contentfulRepository.fetchScreenFaq("15QS6Pn2GHHLoiMLgCwtiH").let { faq ->
      updateUiState { it.copy(screen = faq) }
    }
  }

  /**
   * The index is stored unchecked; an index past the end leaves FaqUiState with no categories
   * shown.
   */
  fun onCategorySelected(index: Int): Job = viewModelScope.launch {
    updateUiState { it.copy(categorySelected = index) }
  }
}
