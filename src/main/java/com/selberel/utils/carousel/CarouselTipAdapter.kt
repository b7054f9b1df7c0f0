/*
 * Shows carousel item states as tip slides, creating CarouselTipViewHolder rows and binding each
 * position's item.
 */
package com.selberel.utils.carousel

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter

class CarouselTipAdapter : ListAdapter<CarouselItemUiState, CarouselTipViewHolder>(CarouselItemUiStateDiffCallback()) {
    /**
     * One holder type serves every row, since viewType is unused.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselTipViewHolder =
        CarouselTipViewHolder.from(parent)

    override fun onBindViewHolder(holder: CarouselTipViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
