/*
 * Provides the two row holders the photo adapter builds. Being sealed, the adapter's when over the
 * holder kind covers every case. A title holder only writes the date text. A photo holder loads
 * the image, tags it for a transition, and reports taps along with the tapped view.
 */
package com.selberel.ui.progress.photos

import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selberel.R
import com.selberel.databinding.PhotoListItemDateBinding
import com.selberel.databinding.PhotoListItemPhotoBinding
import com.selberel.ui.base.IOnClickPhoto
import com.selberel.ui.progress.photos.TrackProgressPhotosUiState.PhotoViewItem
import com.selberel.utils.loadImageGlideExt

sealed class TrackProgressPhotoViewHolder(
    binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    class TitleViewHolder(private val binding: PhotoListItemDateBinding) : TrackProgressPhotoViewHolder(binding) {

        fun bind(title: PhotoViewItem.DateItemPhoto) {
            binding.dateTextView.text = title.date
        }
    }

    /**
     * Each bind replaces the click listener, so a recycled holder never reports the photo it
     * showed before.
     */
    class PhotoViewHolder(private val binding: PhotoListItemPhotoBinding) : TrackProgressPhotoViewHolder(binding) {

        private val image = binding.photoImage

        fun bind(title: PhotoViewItem.ImageItemPhoto, clickPhoto: IOnClickPhoto) {
            // Runs the data binding's pending work now, so the layout is current before the image
            // is set.
            binding.executePendingBindings()

            // Add transition name to view
            image.transitionName = title.hash

            // The grey fill shows while Glide fetches the URL, so a recycled cell does not briefly
            // show an old photo.
            image.loadImageGlideExt(title.url, ColorDrawable(ContextCompat.getColor(image.context, R.color.greyBackground)))
            image.setOnClickListener {
                // Passes the image view along with the item, so the receiver can use the view that
                // carries the transition name.
                clickPhoto.onClick(title, image)
            }
        }
    }
}
