/*
 * Declares a single callback that receives both the clicked photo item and the ImageView that
 * displays it.
 */
package com.selberel.ui.base

import android.widget.ImageView
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState

/**
 * Click callback for a photo item and the view showing it.
 */
interface IOnClickPhoto {

    fun onClick(item: TrackProgressPhotosUiState.PhotoViewItem.ImageItemPhoto, imageView: ImageView)
}
