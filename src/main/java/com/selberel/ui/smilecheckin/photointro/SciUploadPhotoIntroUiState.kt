/*
 * Turns an optional ViewBasic content entry into the intro screen's display values, together with
 * a take-photo callback supplied by the view model. All properties are computed once at
 * construction, so new content takes effect only through copy, which rebuilds them.
 */
package com.selberel.ui.smilecheckin.photointro

import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.TextInfo

data class SciUploadPhotoIntroUiState(
    private val viewBasic: ViewBasic? = null,
    /** On Click action to take the photo */
    val onClickTakePhotoButton: () -> Unit = {},

    ){
    // Missing content gives an empty headline and EMPTY body copy rather than null.
    val headline = viewBasic?.headline.orEmpty()

    val bodyCopy = viewBasic?.bodyCopyInfo?: TextInfo.EMPTY
    val bntText = viewBasic?.cta?.firstOrNull()?.ctaText
    // Media URLs stay null while no content entry is set.
    val mediaFrontTeeth = viewBasic?.subCollectionMedia?.mediaAssets?.get(0)?.url()
    val textFrontTeeth = viewBasic?.subCollectionMicrocopy?.getMicroCopyByPosition(0).toString()

    val mediaUpperTeeth = viewBasic?.subCollectionMedia?.mediaAssets?.get(1)?.url()
    val textUpperTeeth = viewBasic?.subCollectionMicrocopy?.getMicroCopyByPosition(2).toString()
    val mediaLowerTeeth = viewBasic?.subCollectionMedia?.mediaAssets?.get(2)?.url()
    val textLowerTeeth = viewBasic?.subCollectionMicrocopy?.getMicroCopyByPosition(1).toString()
}
