/*
 * Turns an optional ViewBasic into the one screen model the intro UI draws, computed once when the
 * state is created. With no ViewBasic, every text and image is empty and the description falls
 * back to TextInfo.EMPTY.
 */
package com.selberel.ui.backontrack.intro

import androidx.compose.runtime.Stable
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.utils.bodyCopyInfo
import com.selberel.utils.providers.TextInfo

data class BackOnTrackIntroUiState(
  private val viewBasic: ViewBasic? = null,
  private val onGetStartedClicked: () -> Unit = {}
) {

  val backOnTrackScreen = buildBackOnTrackScreen(viewBasic)

  private fun buildBackOnTrackScreen(viewBasic: ViewBasic?) = BackOnTrackScreen(
    title = viewBasic?.headline.orEmpty(),
    description = viewBasic?.bodyCopyInfo ?: TextInfo.EMPTY,
    textCta = viewBasic?.cta?.firstOrNull()?.ctaText.orEmpty(),
    image = viewBasic?.media?.url().orEmpty(),
    onGetStartedClicked = onGetStartedClicked,
  )

  @Stable
  data class BackOnTrackScreen(
    val title: String = "",
    val description: TextInfo,
    val textCta: String = "",
    val image: String = "",
    val onGetStartedClicked: () -> Unit = {},
  )
}
