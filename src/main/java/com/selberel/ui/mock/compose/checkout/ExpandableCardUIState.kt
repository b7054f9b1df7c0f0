/*
 * Holds display values for an aligner card. Every field defaults to null, so a partly filled state
 * can be built with named arguments.
 */
package com.selberel.ui.mock.compose.checkout

import com.selberel.utils.providers.ImageInfo
import com.selberel.utils.providers.TextInfo

data class ExpandableCardUIState(
    val alignerImage: ImageInfo? = null,
    val alignerName: TextInfo? = null,
    val alignerDescription: TextInfo? = null,
    val wearTimeLabel: TextInfo? = null,
    val wearTime: TextInfo? = null,
    val treatmentTimeLabel: TextInfo? = null,
    val treatmentTime: TextInfo? = null
)
