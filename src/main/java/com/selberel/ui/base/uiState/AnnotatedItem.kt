/*
 * Styled text pieces that either link to a URL or run an in-app callback when tapped, each
 * carrying its own text and style.
 */
package com.selberel.ui.base.uiState

import androidx.compose.ui.text.TextStyle
import com.selberel.utils.providers.TextInfo

sealed class AnnotatedItem(val text: TextInfo, val style: TextStyle) {
    class Link(text: TextInfo, val url: String, style: TextStyle) : AnnotatedItem(text, style)
    class Route(text: TextInfo, val onClick: () -> Unit, style: TextStyle) :
        AnnotatedItem(text, style)
}
