/*
 * Lists the two events, back and share, for the photo zoom screen.
 */
package com.selberel.ui.progress.photos.zoom

sealed class PhotoZoomEvent {
    object BackEvent : PhotoZoomEvent()
    object ShareEvent : PhotoZoomEvent()
}
