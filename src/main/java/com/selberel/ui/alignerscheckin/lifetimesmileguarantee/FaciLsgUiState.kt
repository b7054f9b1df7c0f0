/*
 * Turns fetched ViewBasic content into the display values the layout binds to, and falls back to
 * empty values before any content exists.
 */
package com.selberel.ui.alignerscheckin.lifetimesmileguarantee

import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.ui.base.uiState.BulletUiState
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.TextInfo

data class FaciLsgUiState(
    private val viewBasic: ViewBasic? = null,
    val onClickButton: () -> Unit,
    val toolbar: ToolbarUiState
) {
    /**
     * Derived properties are computed at construction, so copy(viewBasic = ...) recomputes every
     * one of them. With viewBasic null, each string is empty and body is null.
     */
    val headerImage: String = viewBasic?.media?.url() ?: ""
    val headerTitle: String = viewBasic?.headline ?: ""
    val body: TextInfo? = viewBasic?.let { it.bodyCopyInfo }
    val enableNotifications: BulletUiState = BulletUiState(viewBasic?.subCollectionFancyBullet?.content?.getOrNull(0))
    val pairSmartcase: BulletUiState = BulletUiState(viewBasic?.subCollectionFancyBullet?.content?.getOrNull(1))
    val buttonLabel: String = viewBasic?.cta?.firstOrNull()?.ctaText ?: ""
}
