/*
 * Turns a fetched FAQ screen into the lists the FAQ view shows and filters them by category. Every
 * derived property is computed once in the constructor from screen and categorySelected, so each
 * copy with a new value rebuilds them all.
 */
package com.selberel.ui.support.faq

import com.selberel.data.model.contentful.support.ScreenFAQ
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

data class FaqUiState constructor(
  private val screen: ScreenFAQ? = null,
  private val categorySelected: Int? = null
) {

  /**
   * Missing collections, or a collection with no questions, become empty lists, so a state with no
   * screen yet yields no categories.
   */
  private val allCategories: List<FaqCategoryUiState> =
    screen?.faqCollections?.map { collectionFAQ ->
      FaqCategoryUiState(
        collectionFAQ.collectionTitle.toTextInfo(),
        collectionFAQ.faQ?.map { faq ->
          FaqQuestionUiState(faq.question.toRichTextInfo(), faq.answer.toRichTextInfo())
        } ?: emptyList()
      )
    } ?: emptyList()

  // All categories when nothing is selected, otherwise only the selected one
  val categories: List<FaqCategoryUiState> =
    allCategories.filterIndexed { i, _ -> categorySelected == null || i == categorySelected }

  /**
   * Example: with three categories and categorySelected 1, only index 1 is marked selected; with
   * null, none is.
   */
  val selectableCategories =
    allCategories.mapIndexed { i, category ->
      FaqSelectableCategory(category.title, categorySelected != null && i == categorySelected)
    }

  val filterTitle: TextInfo =
    try {
      // A null selection reads index -1, which throws and falls back to the default label; an
      // index past the end does the same.
      selectableCategories[categorySelected ?: -1].title
    } catch (e: Exception) {
      "Filter by Category".toTextInfo()
    }
}
