/*
 * Holds the offline screen text and builds its error banner state from bannerText.
 */
package com.selberel.ui.home

data class OfflineUiState(
  val title: String,
  val description: String,
  private val bannerText: String = ""
) {
  val errorBanner: ErrorBannerUiState = ErrorBannerUiState(bannerText)
}
