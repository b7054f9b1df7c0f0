/*
 * Holds the toolbar title and rich-text body for one legal document screen.
 */
package com.selberel.ui.profile.legal

import com.selberel.utils.providers.TextInfo

import java.io.Serializable

data class LegalScreenUiState(
    val toolbarTitle: TextInfo,
    val contentRichText: TextInfo
) : Serializable
