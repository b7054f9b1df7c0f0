/*
 * Describes a titled carousel's slides and whether the slider and its title show.
 */
package com.selberel.utils.carousel

data class CarouselSliderUiState(
    val title: String,
    val items: List<CarouselItemUiState>,
    val isVisible: Boolean = true,
    val isTitleVisible: Boolean? = true
)
