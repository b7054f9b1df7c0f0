/*
 * Tells carousel adapters which slides changed: a slide is the same item when it shows the same
 * image and text, and unchanged when all its fields, click action included, are equal.
 */
package com.selberel.utils.carousel

import androidx.recyclerview.widget.DiffUtil

class CarouselItemUiStateDiffCallback : DiffUtil.ItemCallback<CarouselItemUiState>() {
    override fun areItemsTheSame(oldItem: CarouselItemUiState, newItem: CarouselItemUiState): Boolean =
        oldItem.imageSrc == newItem.imageSrc && oldItem.content == newItem.content

    override fun areContentsTheSame(oldItem: CarouselItemUiState, newItem: CarouselItemUiState): Boolean =
        oldItem == newItem
}
