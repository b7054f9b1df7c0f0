/*
 * Holds the chat-now card's title, description and call-to-action text, with fixed default copy
 * that callers can override field by field.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.state

import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo

data class ChatNowCardUiState(
    val title: TextInfo = "How can we make you smile today?".toTextInfo(),
    val description: TextInfo = "Questions? We’ve got answers. Chat or call now to learn how SelbeRel works for you.".toTextInfo(),
    val cta: TextInfo = "Chat now".toTextInfo(),
)
