/*
 * Shows progress photos in a paged grid, mixing date header rows with photo cells. Items come in
 * as PhotoViewItem values from paging data, DiffUtil decides what changed between pages, and
 * getItemViewType picks the layout resource that onCreateViewHolder uses to build the matching
 * holder. The layout id is the view type, so both methods must name the same ids.
 * currentColumnForPosition lets the grid give a date header more columns than a photo.
 */
package com.selberel.ui.progress.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.selberel.R
import com.selberel.databinding.PhotoListItemDateBinding
import com.selberel.databinding.PhotoListItemPhotoBinding
import com.selberel.ui.base.IOnClickPhoto
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState.PhotoViewItem

class PhotoAdapter(private val clickPhoto: IOnClickPhoto) :
    PagingDataAdapter<PhotoViewItem, TrackProgressPhotoViewHolder>(PHOTO_COMPARATOR) {

    companion object {
        /**
         * Uses value equality for content, and a per-kind key for identity, so a photo that only
         * changed URL is updated in place rather than removed and re-added.
         */
        private val PHOTO_COMPARATOR = object : DiffUtil.ItemCallback<PhotoViewItem>() {
            override fun areContentsTheSame(oldItem: PhotoViewItem, newItem: PhotoViewItem): Boolean {
                return oldItem == newItem
            }

            // Two items are the same entry only if they are the same kind and share a key: the
            // date for headers, the hash for photos. A header and a photo never match, even with
            // equal text.
            override fun areItemsTheSame(oldItem: PhotoViewItem, newItem: PhotoViewItem): Boolean {
                return when {
                    oldItem is PhotoViewItem.DateItemPhoto && newItem is PhotoViewItem.DateItemPhoto -> {
                        oldItem.date == newItem.date
                    }
                    oldItem is PhotoViewItem.ImageItemPhoto && newItem is PhotoViewItem.ImageItemPhoto -> {
                        oldItem.hash == newItem.hash
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Anything that is not a date header, including a null placeholder for a page not yet loaded,
     * gets the photo layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is PhotoViewItem.DateItemPhoto -> R.layout.photo_list_item_date
            else -> R.layout.photo_list_item_photo
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackProgressPhotoViewHolder {
        return when (viewType) {
            R.layout.photo_list_item_date -> {
                val binding = PhotoListItemDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TrackProgressPhotoViewHolder.TitleViewHolder(binding)
            }
            R.layout.photo_list_item_photo -> {
                val binding = PhotoListItemPhotoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TrackProgressPhotoViewHolder.PhotoViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid ViewType Provided")
        }
    }

    override fun onBindViewHolder(holderPhoto: TrackProgressPhotoViewHolder, position: Int) {
        when (holderPhoto) {
            is TrackProgressPhotoViewHolder.TitleViewHolder -> holderPhoto.bind(getItem(position) as PhotoViewItem.DateItemPhoto)
            is TrackProgressPhotoViewHolder.PhotoViewHolder -> holderPhoto.bind(getItem(position) as PhotoViewItem.ImageItemPhoto, clickPhoto)
        }
    }

    /**
     * Returns 3 for a date header and 1 for everything else. For example, position 0 holding a
     * date gives 3, and position 1 holding a photo gives 1. Uses peek rather than getItem, so
     * asking for a span never starts a page load. A position at or past itemCount, or a null
     * placeholder, also gets 1.
     */
    fun currentColumnForPosition(position: Int) = when(itemCount > position) {
        true -> when (peek(position)) {
            is PhotoViewItem.DateItemPhoto -> 3
            is PhotoViewItem.ImageItemPhoto -> 1
            null -> 1
        }
        false -> 1
    }
}
