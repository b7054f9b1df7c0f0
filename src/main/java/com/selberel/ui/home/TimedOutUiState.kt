/*
 * Holds the text and action for the timed-out screen.
 */
package com.selberel.ui.home

import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.TextInfo

data class TimedOutUiState(
    val title: String,
    val description: TextInfo,
    val buttonText: String,
    val onButtonClick: () -> Unit,
){
    /**
     * Builds the state from view content. The button text comes from the first CTA and is empty
     * when cta is null or empty.
     */
    constructor(viewBasic: ViewBasic, onButtonClick: () -> Unit) : this(
        viewBasic.headline,
        viewBasic.bodyCopyInfo,
        viewBasic.cta?.firstOrNull()?.ctaText.orEmpty(),
        onButtonClick,
    )
}
