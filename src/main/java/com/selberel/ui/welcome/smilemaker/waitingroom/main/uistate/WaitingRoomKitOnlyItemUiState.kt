/*
 * Describes one option card in the kit-only list: image, title, copy, button text, links and click
 * action.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toImageInfo

data class WaitingRoomKitOnlyItemUiState(
    private val imageSrc: String? = null,
    val entryTitle: String = "",
    val copy: TextInfo? = null,
    val cta: String? = null,
    val url: String? = null,
    val stagingUrl: String? = null,
    val onButtonClicked: () -> Unit,
) {
    /**
     * Converted once when the object is built; imageSrc stays private, so callers read only this
     * value.
     */
    val imageInfo = imageSrc.toImageInfo()
}
