/*
 * Draws the footer or header row a paged list shows while a page loads or after a load fails.
 * Paging creates and binds its single holder from the current LoadState. The spinner and the retry
 * button are shown exclusively of each other, based on that state.
 */
package com.selberel.ui.progress.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selberel.databinding.TrackProgressPhotoLoadStateFooterBinding

class PhotoLoadStateAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<PhotoLoadStateAdapter.LoadStateViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val binding = TrackProgressPhotoLoadStateFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadStateViewHolder(binding)
    }

    /**
     * The holder is rebound on every load state change, so visibility always follows the latest
     * state.
     */
    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    inner class LoadStateViewHolder(
        private val binding: TrackProgressPhotoLoadStateFooterBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.buttonRetry.setOnClickListener { retry() }
        }

        fun bind(loadState: LoadState) {
            binding.apply {
                // Exactly one of the two controls is visible. The spinner shows only while
                // loading, and the retry button shows for Error and NotLoading.
                progressBar.isVisible = loadState is LoadState.Loading
                buttonRetry.isVisible = loadState !is LoadState.Loading
            }
        }
    }
}
