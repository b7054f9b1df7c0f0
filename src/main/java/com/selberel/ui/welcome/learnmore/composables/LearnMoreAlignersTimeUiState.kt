/*
 * Derives the screen's image and description from an optional Card.
 */
package com.selberel.ui.welcome.learnmore.composables

import com.selberel.data.model.contentful.base.Card
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toRichTextInfo

data class LearnMoreAlignersTimeUiState(
    val data: Card? = null
) {
    /**
     * Evaluated once at construction, so a changed card needs a new state instance.
     */
    val image = data?.media.toImageInfo()
    val description = data?.headlineAndCopy.toRichTextInfo()
}
