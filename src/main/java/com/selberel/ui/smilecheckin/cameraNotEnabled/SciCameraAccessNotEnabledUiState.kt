/*
 * Turns an optional alert from the content repository into display text, and carries the
 * enable-button callback. With no alert, headline is empty and the body and button text are null.
 */
package com.selberel.ui.smilecheckin.cameraNotEnabled

import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.TextInfo

data class SciCameraAccessNotEnabledUiState(
    private val viewAlert: ViewAlert? = null,
    val onClickEnableCameraAccessButton: () -> Unit = {}
) {
    val headline: String = viewAlert?.headline.orEmpty()
    val bodyCopy: TextInfo? = viewAlert?.bodyCopyInfo
    // Only the first call-to-action is used, and an empty or missing list gives null.
    val bntText: String? = viewAlert?.cta?.getOrNull(0)?.ctaText
}
