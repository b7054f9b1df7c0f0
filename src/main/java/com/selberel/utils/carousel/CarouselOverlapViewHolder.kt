/*
 * Holds the overlap slide binding for one carousel row; from inflates it with the parent's
 * context, and bind swaps in a new item state whenever the row is reused.
 */
package com.selberel.utils.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selberel.databinding.FragmentSupportCarouselSlideOverlapBinding

class CarouselOverlapViewHolder(private val binding: FragmentSupportCarouselSlideOverlapBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiState: CarouselItemUiState) {
        binding.item = uiState
        binding.executePendingBindings()
    }

    companion object {

        fun from(parent: ViewGroup): CarouselOverlapViewHolder {
            // Passing false leaves attaching the row to RecyclerView, which adds it itself.
            val binding = FragmentSupportCarouselSlideOverlapBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CarouselOverlapViewHolder(binding)
        }
    }
}
