/*
 * Turns a two-letter code into two regional indicator symbols, which display as a flag; input of
 * any other length, or with a non-letter character, is returned unchanged.
 */
package com.selberel.utils

object EmojiUtils {
    fun toFlagEmoji(value: String): String {
        if (value.length != 2) return value

        val upperValue = value.uppercase()
        // Map A-Z onto the regional indicator symbols
        val firstLetter = Character.codePointAt(upperValue, 0) - 65 + 0x1F1E6
        val secondLetter = Character.codePointAt(upperValue, 1) - 65 + 0x1F1E6

        if (upperValue[0].isLetter() && upperValue[1].isLetter()) {
            return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }

        return value
    }
}
