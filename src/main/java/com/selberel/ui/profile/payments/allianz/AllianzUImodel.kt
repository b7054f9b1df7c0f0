/*
 * Turns a ScreenProfileTab into what the Allianz layout binds: the mini card's CTA text and copy,
 * plus a toolbar showing the tab title. A missing card, CTA or title becomes an empty string.
 */
package com.selberel.ui.profile.payments.allianz

import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.utils.copyInfo

data class AllianzUImodel(
    private val profileTab: ScreenProfileTab?
) {

    val cta = profileTab?.miniCard?.cta?.ctaText ?: ""
    val copy = profileTab?.miniCard.copyInfo
    val toolbar = buildToolbar(profileTab)

    private fun buildToolbar(profileTab: ScreenProfileTab?) = ToolbarUiState(
        title = profileTab?.title ?: "",
    )
}
