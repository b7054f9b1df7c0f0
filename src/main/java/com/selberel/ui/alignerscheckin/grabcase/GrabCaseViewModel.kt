/*
 * Supplies the grab-case screen's state and events. On creation it launches an IO coroutine that
 * fetches view content by a fixed id and posts it into the ui state. The state carries click and
 * toolbar callbacks that post Continue, Back or Close events, which the fragment consumes through
 * Event wrappers.
 */
package com.selberel.ui.alignerscheckin.grabcase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selberel.R
import com.selberel.commons.utils.DispatcherProvider
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.alignerscheckin.lifetimesmileguarantee.FaciLsgUiState
import com.selberel.ui.base.uiState.ToolbarUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class GrabCaseViewModel(
  private val contentfulRepository: ContentfulRepository,
  private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

  private val _uiState = MutableLiveData<FaciLsgUiState>()
  val uiState: LiveData<FaciLsgUiState> = _uiState

  private val _events = MutableLiveData<Event<GrabCaseEvent>>()
  fun onEvent(): LiveData<Event<GrabCaseEvent>> = _events

  init {
    updateContentfulInfo()
  }

  /**
   * This runs on the IO dispatcher, so the result must go through postValue, since setValue is
   * only allowed on the main thread.
   */
  private fun updateContentfulInfo(): Job = viewModelScope.launch(dispatcherProvider.io) {
    contentfulRepository.fetchViewBasicById("o4B99kg3L6xT5yjrVtv8t").also {
      _uiState.postValue(getOldScreenOrNew().copy(it))
    }
  }

  /**
   * Reusing the current state keeps the callbacks already handed out. Only the first fetch builds
   * a fresh state, with back and close buttons and no logo.
   */
  private fun getOldScreenOrNew(): FaciLsgUiState {
    if (uiState.value != null) {
      return uiState.value!!
    }
    return FaciLsgUiState(
      onClickButton = { _events.postEvent(GrabCaseEvent.Continue) },
      toolbar = ToolbarUiState(
        showLogo = false,
        showBackButton = true,
        showCloseButton = true,
        onClickBackButton = { _events.postEvent(GrabCaseEvent.Back) },
        onClickCloseButton = { _events.postEvent(GrabCaseEvent.Close) },
        closeIcon = R.drawable.ic_close_purple,
        backIcon = R.drawable.ic_chevron_left
      )
    )
  }

  sealed class GrabCaseEvent {
    object Continue : GrabCaseEvent()
    object Back : GrabCaseEvent()
    object Close : GrabCaseEvent()
  }
}
