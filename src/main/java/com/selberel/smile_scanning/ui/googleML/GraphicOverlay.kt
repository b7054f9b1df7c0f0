/*
 * A transparent view laid over the camera preview. It records the size and mirroring of the frames
 * being analysed, so what is drawn over it lines up with the preview, and redraws when told.
 */
package com.selberel.smile_scanning.ui.googleML

import android.content.Context
import android.view.View

class GraphicOverlay(context: Context) : View(context) {
    var imageWidth = 0
        private set
    var imageHeight = 0
        private set
    var isImageFlipped = false
        private set

    /** Sets the size of the analysed frames and whether they are mirrored, then redraws. */
    fun setImageSourceInfo(imageWidth: Int, imageHeight: Int, isFlipped: Boolean) {
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        this.isImageFlipped = isFlipped
        postInvalidate()
    }
}
