/*
 * Pairs the text of one FAQ question with its answer text.
 */
package com.selberel.ui.support.faq

import com.selberel.utils.providers.TextInfo

data class FaqQuestionUiState(val question: TextInfo, val answer: TextInfo)
