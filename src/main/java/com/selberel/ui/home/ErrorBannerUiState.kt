/*
 * Carries an error banner's text as a TextInfo value.
 */
package com.selberel.ui.home

import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo

data class ErrorBannerUiState(val textInfo: TextInfo){
    /**
     * Plain strings go through toTextInfo, so equality always compares TextInfo.
     */
    constructor(text: String) : this(text.toTextInfo())
}
