/*
 * Reads a scale instruction: 'S' then the percentage, for example S250.
 */
package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.domain.drawer.AnnotationScale

internal class ScaleParser : InstructionParser<AnnotationScale>(
  delimiter = ScaleInstruction
) {

  companion object {
    const val ScaleInstruction = 'S'
  }

  override fun parseComponent(string: String): Int {
    val percentage = string.substring(1).getNextDigits()
    setValue(AnnotationScale(percentage.toInt(10)))
    return 1 + percentage.length
  }
}
