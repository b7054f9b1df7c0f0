/*
 * Shared string constants: fallback texts, separators, a format placeholder and treatment labels.
 * The object holds no state.
 */
package com.selberel.commons.utils

object StringUtils {

  const val UNKNOWN = "Unknown"
  const val NULL_STRING = "null"
  const val EMPTY_STRING = ""
  const val HYPHEN_STRING = "-"
  const val STRING_PLACEHOLDER = "%s"
  const val SWRVE_EVENT_OLD_SEPARATOR = " "
  const val SWRVE_EVENT_NEW_SEPARATOR = "_"
  const val ALIGNER_DESCRIPTOR_DELIMITER = " "
  const val STANDARD_TREATMENT = "STANDARD"
  const val NIGHTTIME_TREATMENT = "NIGHTTIME CLEAR ALIGNERS"
}
