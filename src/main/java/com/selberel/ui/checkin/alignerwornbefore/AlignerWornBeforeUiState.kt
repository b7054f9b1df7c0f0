/*
 * Turns optional content into the screen model, so the UI always gets non-null text, even before
 * any content has loaded.
 */
package com.selberel.ui.checkin.alignerwornbefore

import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo

/**
 * viewBasic defaults to null, which lets this state exist before content arrives.
 */
data class AlignerWornBeforeUiState(
    private val viewBasic: ViewBasic? = null,
    private val firstAlignerEvent: () -> Unit,
    private val treatmentStartedEvent: () -> Unit
) {
    /**
     * This is built once, when the object is created. The button labels come from form options 0
     * and 1. Missing content, a missing list or a missing index gives empty text. For example,
     * with only one option the second label is empty.
     */
    val alignerWornBeforeScreen = AlignerWornBeforeScreen(
        title = viewBasic?.headline.toTextInfo(),
        body = viewBasic?.bodyCopyInfo ?: TextInfo.EMPTY,
        firstAlignerTxtBtn = (viewBasic?.subCollectionFormOption?.formOptions?.getOrNull(0)?.optionText ?: "").toTextInfo(),
        startedTreatmentTxtBtn = (viewBasic?.subCollectionFormOption?.formOptions?.getOrNull(1)?.optionText ?: "").toTextInfo(),
        firstAlignerEvent = firstAlignerEvent,
        treatmentStartedEvent = treatmentStartedEvent
    )
}
