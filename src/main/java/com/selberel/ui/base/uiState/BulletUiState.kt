/*
 * Maps an optional bullet to its display text and icon URL.
 */
package com.selberel.ui.base.uiState

import com.selberel.data.model.contentful.base.FancyBullet

data class BulletUiState(
    private val fancyBullet: FancyBullet? = null,
) {
    /**
     * A null or empty headline falls back to copy, then to an empty string.
     */
    val text = fancyBullet?.headline.takeIf { it?.isNotEmpty() == true } ?: fancyBullet?.copy ?: ""
    val iconUrl = fancyBullet?.media?.url() ?: ""
}
