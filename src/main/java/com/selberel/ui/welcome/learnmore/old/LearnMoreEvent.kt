/*
 * Sealed, so an exhaustive when needs only the SmileAssessment case and its url.
 */
package com.selberel.ui.welcome.learnmore.old

sealed class LearnMoreEvent {
  data class SmileAssessment(val url: String) : LearnMoreEvent()
}
