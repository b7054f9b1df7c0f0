/*
 * Carries the page URL and a predicate over request URLs.
 */
package com.selberel.ui.support.smilechart

data class SupportSmilechartUiState(
  val url: String = "",
  val onUrlIntercept: (String) -> Boolean
)
