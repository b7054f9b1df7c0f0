/*
 * Reads the 'D' delete flag.
 */
package com.lanmezo.advancedannotations.domain.parser

internal class DeleteParser : InstructionParser<Boolean>(
  delimiter = DeleteInstruction
) {

  companion object {
    const val DeleteInstruction = 'D'
  }

  /**
   * The flag carries no payload, so only the delimiter is consumed.
   */
  override fun parseComponent(string: String): Int {
    setValue(true)
    return 1
  }
}
