/*
 * Bundles everything the aligner details screen renders (texts, two input fields, two buttons,
 * loading and alert state) into one value, with empty or no-op defaults so callers set only what
 * differs.
 */
package com.selberel.ui.checkin.details

import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.ui.base.uiState.SmileAlertUiState
import com.selberel.ui.base.uiState.TextFieldUiState
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo
import java.util.Date

/**
 * Only onDateUpdate lacks a default, so every construction must supply a date handler. Description
 * is a var and can change in place without copy(). The aligner number field starts empty with a
 * fixed hint.
 */
data class AlignerDetailsUiState(
    val title: TextInfo = "".toTextInfo(),
    var description: TextInfo = "".toTextInfo(),
    val alignerNumberUiState: TextFieldUiState = TextFieldUiState(
        text = "",
        placeholder = "Aligner 1".toTextInfo()
    ),
    val startDateUiState: TextFieldUiState = TextFieldUiState(text = ""),
    val buttonUiState: ButtonUiState = ButtonUiState(
        text = "".toTextInfo(),
        onClick = {}
    ),
    val differentAlignerButtonUiState: ButtonUiState = ButtonUiState(
        text = "".toTextInfo(),
        onClick = {}
    ),
    val isLoading: Boolean = false,
    val loadingState: LoaderUiState = LoaderUiState(null),
    val smileAlertState: SmileAlertUiState? = null,
    val onDateUpdate: (updatedDate: Date) -> Unit
)
