/*
 * Decodes the '@' header that names the sender and the annotation.
 */
package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.domain.drawer.AnnotationId
import com.lanmezo.advancedannotations.domain.drawer.AnnotationSenderId

internal class AnnotationParser : InstructionParser<Pair<AnnotationSenderId, AnnotationId>>(
  delimiter = AnnotationInstruction,
) {
  
  companion object {
    const val AnnotationInstruction = '@'
  }
  
  override fun parseComponent(string: String): Int {
    val senderId = string.substring(1, 2)
    // Only one character is read for the sender.
    val annotationSenderId = if (senderId == "L") {
      AnnotationSenderId.Local
    } else {
      AnnotationSenderId.Remote(senderId.toInt(16))
    }
    
    val annotationId = if (string[2] == '*') {
      AnnotationId.All to 1
    } else {
      val digits = string.substring(2).getNextDigits()
      AnnotationId.Specific(digits.toInt()) to digits.length
    }
    // The Pair holds the number of characters taken by the annotation id.
    setValue(annotationSenderId to annotationId.first)
    return 2 + annotationId.second
  }
}
