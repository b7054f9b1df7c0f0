/*
 * Turns two optional content CTAs and two click handlers into the label-and-action pairs that the
 * sheet's buttons bind to.
 */
package com.selberel.ui.progress.photos.bottomSheet

import com.selberel.data.model.contentful.base.Cta

data class BottomSheetPhotosUiState(private val takePhotoCta: Cta? = null,
                                    private val choosePhotoCta: Cta? = null,
                                    private val onTakePhotoClicked: () -> Unit,
                                    private val onChoosePhotoClicked: () -> Unit) {

    /**
     * Computed once, at construction. A null CTA gives an empty label rather than null, so the
     * layout always receives a string.
     */
    val ctas = buildCtas(takePhotoCta, choosePhotoCta)

    private fun buildCtas(takePhotoCta: Cta?, choosePhotoCta: Cta?) = CtasUiState(
            takePhotoCta = takePhotoCta?.ctaText ?: "",
            choosePhotoCta = choosePhotoCta?.ctaText ?: "",
            onClickTakePhoto = onTakePhotoClicked,
            onClickChoosePhoto = onChoosePhotoClicked)

    data class CtasUiState(val takePhotoCta: String,
                           val choosePhotoCta: String,
                           val onClickTakePhoto: () -> Unit = {},
                           val onClickChoosePhoto: () -> Unit = {})
}
