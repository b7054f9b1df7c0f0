/*
 * Text helpers shared by the instruction parsers and the serializer. Numbers are taken as leading
 * runs of digits, positions are written in thousandths, and text stops at '|'.
 */
@file:JvmName("InstructionParserKt")

package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition

import kotlin.math.roundToInt

/**
 * Returns the leading run of digits or '-' characters: "-12_4" gives "-12", and "x" gives "".
 */
internal fun String.getNextDigits(): String {
  fun Char.isDigit() = Character.isDigit(this) || this == '-'
  substring(0).forEachIndexed { index, character ->
    if (!character.isDigit()) {
      return substring(0, index)
    }
  }
  return this
}

/**
 * (0.25, 0.5) becomes "250_500".
 */
internal fun AnnotationPosition.serialize() =
  "${(x * 1000).roundToInt()}_${(y * 1000).roundToInt()}"

/**
 * Returns the text before the first '|', or the whole string if it has none.
 */
internal fun String.getTextMessage(): String {
  forEachIndexed { index, character ->
    if (character == '|') {
      return substring(0, index)
    }
  }
  return this
}
