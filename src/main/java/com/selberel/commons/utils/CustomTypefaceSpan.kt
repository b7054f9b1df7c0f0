/*
 * Span that draws and measures text with a font resource on top of a text appearance. Styles the
 * old typeface had but the new font lacks are simulated with fake bold and skew.
 */
package com.selberel.commons.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TextAppearanceSpan

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

class CustomTypefaceSpan(
  context: Context,
  textAppearance: Int,
  @FontRes fontRes: Int
) : TextAppearanceSpan(context, textAppearance) {
  private val newType: Typeface = ResourcesCompat.getFont(context, fontRes)!!

  override fun updateDrawState(ds: TextPaint) {
    ds.applyCustomTypeFace(newType)
  }

  override fun updateMeasureState(paint: TextPaint) {
    paint.applyCustomTypeFace(newType)
  }

  private fun Paint.applyCustomTypeFace(tf: Typeface) {
    val old: Int = typeface?.style ?: 0

    // Keeps only the styles the new font lacks. Example: old BOLD_ITALIC (3) and new font BOLD (1)
    // give 3 and not 1 = 2, so only italic is faked.
    val fake = old and tf.style.inv()
    if (fake and Typeface.BOLD != 0) {
      isFakeBoldText = true
    }

    if (fake and Typeface.ITALIC != 0) {
      textSkewX = -0.25f
    }

    typeface = tf
    // Color and size come from the text appearance and override whatever the paint held.
    color = textColor.defaultColor
    textSize = this@CustomTypefaceSpan.textSize.toFloat()
  }
}
