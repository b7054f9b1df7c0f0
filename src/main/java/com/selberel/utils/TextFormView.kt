/*
 * Inflates a layout holding one text view into this constraint layout and fills it from XML
 * attributes when the view is built. Callers can replace the text later with setText. The enabled
 * attribute only changes the text colour and defaults to enabled when the attribute is absent.
 */
package com.selberel.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.selberel.R

class TextFormView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var textView: TextView

    init {
        inflate(context, R.layout.text_form_view, this)
        textView = findViewById(R.id.tv_value_text)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextFormView)

        // Styleable indices: 1 = text, 0 = enabled flag
        textView.text = ta.getString(1)
        isEnabled(ta.getBoolean(0, true))

        // Recycling returns the TypedArray to the pool, so it must come after every read from ta.
        ta.recycle()
    }

    fun setText(text: String?) {
        textView.text = text
    }

    /**
     * Only recolours the text, black when true and grayPrimary when false, and never calls the
     * view's real setEnabled.
     */
    private fun isEnabled(enabled: Boolean) {
        textView.setTextColor(
            if (enabled) {
                ContextCompat.getColor(context, android.R.color.black)
            } else {
                ContextCompat.getColor(context, R.color.grayPrimary)
            }
        )
    }
}
