/*
 * Closed set of events: two carry a payload (tip content or a bitmap) and four are plain
 * singletons, so a `when` over them can be exhaustive.
 */
package com.selberel.ui.smilecheckin.takephoto

import android.graphics.Bitmap
import com.selberel.data.model.contentful.base.ViewBasic

sealed class TakePhotoEvent {
    data class TipPhoto(val tipData: ViewBasic) : TakePhotoEvent()
    object SwitchCameras : TakePhotoEvent()
    object TakePhoto : TakePhotoEvent()
    object ToggleFlash : TakePhotoEvent()
    data class UsePhoto(val bitmap: Bitmap) : TakePhotoEvent()
    object RetakePhoto : TakePhotoEvent()
}
