/*
 * Turns an optional image URL from content into the image info one waiting-room marketing list
 * item shows.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate

import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.toImageInfo

data class WaitingRoomMarketingItemUiState(
    private val imageSrc: String? = null
) {
    val imageInfo: ImageInfo.UrlImage = imageSrc.toImageInfo()
}
