/*
 * Reads the 'L' instruction, which holds a line end point as two signed numbers.
 */
package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition

internal class LineParser : InstructionParser<AnnotationPosition>(
  delimiter = LineInstruction
) {
  
  companion object {
    const val LineInstruction = 'L'
  }
  
  /**
   * The character after x is skipped as the separator; "L250_-500" gives x "250" and y "-500" and
   * consumes 9.
   */
  override fun parseComponent(string: String): Int {
    val xString = string.substring(1).getNextDigits()
    val yString = string.substring(xString.length + 2).getNextDigits()
    setValue(AnnotationPosition.from(xString, yString))
    return 1 + xString.length + 1 + yString.length
  }
}
