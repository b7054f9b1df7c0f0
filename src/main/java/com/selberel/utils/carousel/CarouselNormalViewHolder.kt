/*
 * Wraps a slide layout binding: the adapter calls from to inflate a holder once, then calls bind
 * to push each new item state into it.
 */
package com.selberel.utils.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selberel.databinding.FragmentSupportCarouselSlideBinding

class CarouselNormalViewHolder(private val binding: FragmentSupportCarouselSlideBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiState: CarouselItemUiState) {
        binding.item = uiState
        // Runs the binding now so the row shows the new item before layout.
        binding.executePendingBindings()
    }

    companion object {

        fun from(parent: ViewGroup): CarouselNormalViewHolder {
            val binding = FragmentSupportCarouselSlideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CarouselNormalViewHolder(binding)
        }
    }
}
