/*
 * Declares two callbacks a host implements to react to the take-photo and choose-photo buttons.
 */
package com.selberel.ui.progress.photos.bottomSheet

interface IBottomSheetTakePhotoListener {

    fun onTakePhotoButtonClicked()

    fun onChoosePhotoButtonClicked()
}
