/*
 * Holds the display values for one scan-option item, with onButtonClicked as the only required
 * argument.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.utils.providers.ImageInfo.UrlImage
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toImageInfo

data class WaitingRoomScanOptionsItemUiState(
    private val imageSrc: String? = null,
    val entryTitle: String = "",
    val copy: TextInfo? = null,
    val cta: String? = null,
    val url: String? = null,
    val stagingUrl: String? = null,
    val onButtonClicked: () -> Unit,
) {
    /**
     * Because imageSrc is private, callers reach the image only through this derived value.
     */
    val imageInfo: UrlImage = imageSrc.toImageInfo()
}
