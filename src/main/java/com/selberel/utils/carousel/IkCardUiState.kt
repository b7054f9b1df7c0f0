/*
 * Holds a card's title, image and body, plus an optional integer button text and click action.
 */
package com.selberel.utils.carousel

import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo

data class IkCardUiState(
    val title: TextInfo,
    val image: ImageInfo,
    val body: TextInfo,
    val btnText: Int? = null,
    val onClick: (() -> Unit)? = null
)
