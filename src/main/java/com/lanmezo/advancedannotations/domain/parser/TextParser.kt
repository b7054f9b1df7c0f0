/*
 * Reads a text instruction: 'T', the position x_y in thousandths, '_', then the message up to a
 * '|' or the end, for example T500_250_Hello.
 */
package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.TextParameters

internal class TextParser : InstructionParser<TextParameters>(
  delimiter = TextInstruction
) {

  companion object {
    const val TextInstruction = 'T'
  }

  override fun parseComponent(string: String): Int {
    val xString = string.substring(1).getNextDigits()
    val yString = string.substring(xString.length + 2).getNextDigits()
    val start = 1 + xString.length + 1 + yString.length + 1
    val message = string.substring(start).getTextMessage()
    setValue(TextParameters(AnnotationPosition.from(xString, yString), message))
    return start + message.length
  }
}
