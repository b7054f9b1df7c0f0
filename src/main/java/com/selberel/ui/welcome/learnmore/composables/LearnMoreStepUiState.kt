/*
 * Holds the unresolved text and image values that one learn-more step displays.
 */
package com.selberel.ui.welcome.learnmore.composables

import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo

data class LearnMoreStepUiState(
    val title: TextInfo,
    val eyebrow: TextInfo,
    val description: TextInfo,
    val image: ImageInfo
)
