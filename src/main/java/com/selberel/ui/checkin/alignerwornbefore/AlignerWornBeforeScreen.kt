/*
 * Ready-to-draw content for the aligner-worn-before screen: title, body and two button labels,
 * each label paired with the callback its button fires.
 */
package com.selberel.ui.checkin.alignerwornbefore

import com.selberel.utils.providers.TextInfo

data class AlignerWornBeforeScreen(
    val title: TextInfo,
    val body: TextInfo,
    val firstAlignerTxtBtn: TextInfo,
    val startedTreatmentTxtBtn: TextInfo,
    val firstAlignerEvent: () -> Unit,
    val treatmentStartedEvent: () -> Unit
)
