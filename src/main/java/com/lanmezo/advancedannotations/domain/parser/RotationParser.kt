/*
 * Reads a rotation instruction: 'R' then the angle in degrees, for example R270.
 */
package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.domain.drawer.AnnotationRotation

internal class RotationParser : InstructionParser<AnnotationRotation>(
  delimiter = RotationInstruction
) {

  companion object {
    const val RotationInstruction = 'R'
  }

  override fun parseComponent(string: String): Int {
    val angle = string.substring(1).getNextDigits()
    setValue(AnnotationRotation(angle.toInt(10)))
    return 1 + angle.length
  }
}
