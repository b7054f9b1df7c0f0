/*
 * Holds the tip slide binding for one row: the adapter builds it through from and reuses it by
 * calling bind with each position's item.
 */
package com.selberel.utils.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selberel.databinding.FragmentSupportCarouselSlideTipBinding

class CarouselTipViewHolder(private val binding: FragmentSupportCarouselSlideTipBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(uiState: CarouselItemUiState) {
        binding.item = uiState
        // Flushes the binding at once so the reused row reflects the new item in this layout pass.
        binding.executePendingBindings()
    }

    companion object {

        fun from(parent: ViewGroup): CarouselTipViewHolder {
            val binding = FragmentSupportCarouselSlideTipBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CarouselTipViewHolder(binding)
        }
    }
}
