/*
 * Draws a phone number's bare digits through a mask such as "(###) ###-####": each '#' takes the
 * next digit and the other mask characters are shown between them, up to the last digit typed.
 * The offset mapping keeps the cursor on the same digit in both texts.
 */
package com.selberel.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneMaskTransformation(private val mask: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val digits = text.text
        // transformedEnds[i] is the length of the masked text once i digits are placed.
        val transformedEnds = IntArray(digits.length + 1)
        val out = StringBuilder()
        var placed = 0
        for (slot in mask) {
            if (placed == digits.length) break
            if (slot == '#') {
                out.append(digits[placed++])
                transformedEnds[placed] = out.length
            } else {
                out.append(slot)
            }
        }
        // Digits beyond the mask are drawn unmasked at the end.
        while (placed < digits.length) {
            out.append(digits[placed++])
            transformedEnds[placed] = out.length
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int = transformedEnds[offset.coerceIn(0, digits.length)]

            override fun transformedToOriginal(offset: Int): Int =
                transformedEnds.indexOfFirst { it >= offset }.let { if (it < 0) digits.length else it }
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}
