/*
 * Adapts a submitted list of CarouselItemUiState into overlap-style carousel slides, handing each
 * position's item state to a CarouselOverlapViewHolder.
 */
package com.selberel.utils.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class CarouselBannerDashboardAdapter : ListAdapter<CarouselItemUiState, CarouselOverlapViewHolder>(CarouselItemUiStateDiffCallback()) {
    /**
     * viewType is ignored, so every row uses the one overlap layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselOverlapViewHolder =
        CarouselOverlapViewHolder.from(parent)

    override fun onBindViewHolder(holder: CarouselOverlapViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
