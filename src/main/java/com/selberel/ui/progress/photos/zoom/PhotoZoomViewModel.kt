/*
 * Keeps the photo zoom screen's state in LiveData, and title and image updates may arrive in
 * either order because each one copies the current state. The back and share callbacks are set
 * when the first state is built, and copy() keeps them in every later state.
 */
package com.selberel.ui.progress.photos.zoom

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.utils.Event
import com.selberel.data.utils.postEvent
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState
import java.util.Date

class PhotoZoomViewModel(
  private val contentfulRepository: ContentfulRepository
) : ViewModel() {

  private val _photoZoomUiState = MutableLiveData<PhotoZoomUiState>()
  val uiState: LiveData<PhotoZoomUiState> get() = _photoZoomUiState

  private val _events = MutableLiveData<Event<PhotoZoomEvent>>()
  fun onEvent(): LiveData<Event<PhotoZoomEvent>> = _events

  /**
   * Assigns value, so callers must be on the main thread.
   */
  fun updateTitleInfo(title: String) {
    _photoZoomUiState.value = getOldStateOrNew().copy(
        title = title)
  }

  fun updateImage(url: String, hash: String, date: Date) {
    _photoZoomUiState.value = getOldStateOrNew().copy(
        imageItemPhoto = TrackProgressPhotosUiState.PhotoViewItem.ImageItemPhoto(
            url = url,
            hash = hash,
            date = date))
  }

  val locale: String
    get() = contentfulRepository.getLocale()

  /**
   * Returns the current state so earlier updates survive; before any update it returns a new state
   * whose callbacks send BackEvent or ShareEvent through _events.
   */
  private fun getOldStateOrNew(): PhotoZoomUiState {
    return _photoZoomUiState.value
        ?: PhotoZoomUiState(
            onBackClicked = { _events.postEvent(PhotoZoomEvent.BackEvent) },
            onShareClicked = { _events.postEvent(PhotoZoomEvent.ShareEvent) })
  }
}
