/*
 * Sealed media type whose only shown case holds an integer raw resource id.
 */
package com.selberel.smile_scanning.ui.needhelp

internal sealed class MediaInfo {
    class VideoRes(val rawId: Int) : MediaInfo()
}
