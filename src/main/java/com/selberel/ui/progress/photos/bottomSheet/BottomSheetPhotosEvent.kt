/*
 * Two choices the user can make on the photo bottom sheet, sent as events.
 */
package com.selberel.ui.progress.photos.bottomSheet

sealed class BottomSheetPhotosEvent {
    object TakePhoto : BottomSheetPhotosEvent()
    object ChoosePhoto : BottomSheetPhotosEvent()
}
