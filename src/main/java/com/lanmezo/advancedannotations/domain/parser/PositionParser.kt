/*
 * Reads the 'P' instruction, which holds an annotation position as two signed numbers.
 */
package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition

internal class PositionParser : InstructionParser<AnnotationPosition>(
  delimiter = PositionInstruction
) {
  
  companion object {
    const val PositionInstruction = 'P'
  }
  
  /**
   * One separator character follows x; "P10_20N3" consumes 6 characters, leaving "N3".
   */
  override fun parseComponent(string: String): Int {
    val xString = string.substring(1).getNextDigits()
    val yString = string.substring(xString.length + 2).getNextDigits()
    setValue(AnnotationPosition.from(xString, yString))
    return 1 + xString.length + 1 + yString.length
  }
}
