/*
 * Adapts a submitted list of CarouselItemUiState into plain carousel slides, binding each position
 * through a CarouselNormalViewHolder.
 */
package com.selberel.utils.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class CarouselBlogAdapter : ListAdapter<CarouselItemUiState, CarouselNormalViewHolder>(CarouselItemUiStateDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselNormalViewHolder =
        CarouselNormalViewHolder.from(parent)

    override fun onBindViewHolder(holder: CarouselNormalViewHolder, position: Int) {
        // getItem reads from the list most recently applied by ListAdapter's diffing, not from any
        // list still being diffed.
        holder.bind(getItem(position))
    }
}
