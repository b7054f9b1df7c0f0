/*
 * Sealed set of media sources, holding a raw video resource ID.
 */
package com.selberel.utils.providers

import androidx.annotation.RawRes

sealed class MediaInfo {

    class VideoRes(@RawRes val rawId: Int) : MediaInfo()
}
