/*
 * Turns optional view content into display values for the grab-your-case screen, alongside the
 * button and toolbar callbacks.
 */
package com.selberel.ui.alignerscheckin.grabcase

import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.ui.base.uiState.ToolbarUiState
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.TextInfo

class GrabYourCaseUiState(
  private val viewBasic: ViewBasic? = null,
  val onClickButton: () -> Unit,
  val toolbar: ToolbarUiState
) {

  /**
   * Each text falls back to an empty string when the content or a nested value is missing; the
   * button label uses only the first call to action.
   */
  val headerImage = viewBasic?.media?.url() ?: ""
  val headerTitle = viewBasic?.headline ?: ""
  val body: TextInfo? = viewBasic?.bodyCopyInfo
  val buttonLabel = viewBasic?.cta?.firstOrNull()?.ctaText ?: ""
}
