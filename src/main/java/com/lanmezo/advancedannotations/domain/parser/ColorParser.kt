/*
 * Reads the 'C' instruction holding the annotation color.
 */
package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor

internal class ColorParser : InstructionParser<AnnotationColor>(
  delimiter = ColorInstruction
) {

  companion object {
    const val ColorInstruction = 'C'
  }

  /**
   * Takes exactly six characters verbatim; "Cff0000" consumes 7.
   */
  override fun parseComponent(string: String): Int {
    val color = string.substring(1, 7)
    setValue(AnnotationColor(color))
    return color.length + 1
  }
}
