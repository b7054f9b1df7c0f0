/*
 * Holds the photo zoom screen's title, its photo, and its back and share callbacks, and builds
 * from them a toolbar with a share action icon.
 */
package com.selberel.ui.progress.photos.zoom

import com.selberel.R
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState

data class PhotoZoomUiState(
  val title: String? = null,
  val imageItemPhoto: TrackProgressPhotosUiState.PhotoViewItem.ImageItemPhoto? = null,
  val onBackClicked: () -> Unit = {},
  val onShareClicked: () -> Unit = {}
) {
  // Built when the object is constructed, so every copy() rebuilds it. A null title shows as empty
  // text, and because this field is outside the constructor it takes no part in equals.
  val toolbar: ToolbarUiState = buildToolbar(title)
  val imageItem: TrackProgressPhotosUiState.PhotoViewItem.ImageItemPhoto? = imageItemPhoto

  private fun buildToolbar(title: String?): ToolbarUiState {
    return ToolbarUiState(
        title = title.orEmpty(),
        showBackButton = true,
        showCloseButton = true,
        onClickBackButton = onBackClicked,
        onClickCloseButton = onShareClicked,
        closeIcon = R.drawable.ic_share_android)
  }
}
