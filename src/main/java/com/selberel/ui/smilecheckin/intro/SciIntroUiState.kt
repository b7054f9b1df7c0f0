/*
 * Turns an optional ViewBasic into ready-to-render screen fields, using empty text or
 * TextInfo.EMPTY until content arrives.
 */
package com.selberel.ui.smilecheckin.intro

import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.TextInfo

data class SciIntroUiState(
    private val viewBasic: ViewBasic? = null,
    val loadingLabel: String? = null,
    val onClickGetStartedButton: () -> Unit = {},
) {
    val headline = viewBasic?.headline ?: ""
    val bodyCopy = viewBasic?.let { it.bodyCopyInfo } ?: TextInfo.EMPTY
    val media = viewBasic?.media?.url() ?: ""
    // First CTA's text, or null when viewBasic or cta is null.
    val bntText = viewBasic?.cta?.firstOrNull()?.ctaText
}
