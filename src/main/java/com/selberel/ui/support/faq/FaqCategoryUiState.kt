/*
 * Holds one FAQ category's title and its list of question-and-answer entries for display.
 */
package com.selberel.ui.support.faq

import com.selberel.utils.providers.TextInfo

data class FaqCategoryUiState(val title: TextInfo, val faqList: List<FaqQuestionUiState>)
