/*
 * Turns an optional content block into the texts and bullet states the layout binds to, along with
 * the two button callbacks and the toolbar state. Each value is computed once at construction. A
 * missing block or entry gives empty text, a null body, or a bullet built from null.
 */
package com.selberel.ui.alignerscheckin.pairyoursmartcase

import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.ui.base.uiState.BulletUiState
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.TextInfo

data class FaciPairSmartcaseUiState(private val viewBasic: ViewBasic? = null, val onClickNowButton: () -> Unit, val onClickLaterButton: () -> Unit, val toolbar: ToolbarUiState) {
    val headerTitle = viewBasic?.headline ?: ""
    val body: TextInfo? = viewBasic?.bodyCopyInfo
    /**
     * Bullets are picked by position: 0 tracking, 1 alerts, 2 locator. With only two entries,
     * locator gets null from getOrNull.
     */
    val tracking = BulletUiState(viewBasic?.subCollectionFancyBullet?.content?.getOrNull(0))
    val alerts = BulletUiState(viewBasic?.subCollectionFancyBullet?.content?.getOrNull(1))
    val locator = BulletUiState(viewBasic?.subCollectionFancyBullet?.content?.getOrNull(2))
    val alertMessage = viewBasic?.microcopy?.copy ?: ""
    val buttonNowLabel = viewBasic?.cta?.getOrNull(0)?.ctaText ?: ""
    val buttonLaterLabel = viewBasic?.cta?.getOrNull(1)?.ctaText ?: ""
}
