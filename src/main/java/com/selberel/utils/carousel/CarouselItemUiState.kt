/*
 * Holds the image source, text and optional click action for one carousel slide.
 */
package com.selberel.utils.carousel

data class CarouselItemUiState(
    val imageSrc: String? = null,
    val content: String? = null,
    val onClick: (() -> Unit)? = null
)
