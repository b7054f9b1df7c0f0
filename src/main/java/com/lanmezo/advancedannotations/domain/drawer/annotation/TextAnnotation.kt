/*
 * Draws a text callout: a full-size DrawableView paints a line from the anchor to the text, a
 * circle at the anchor and a rounded box behind a separate TextView. The TextView is centred on
 * textPosition. Moving the anchor moves textPosition by the same offset. The painted shapes read
 * the TextView's current geometry on every draw, so updateLayout only invalidates. Color, scale
 * and text changes update the TextView and call needsUpdate.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.heapanalytics.android.internal.HeapInternal
import com.lanmezo.advancedannotations.R
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.AnnotationScale
import com.lanmezo.advancedannotations.domain.drawer.DrawableView
import com.lanmezo.advancedannotations.domain.drawer.TextParameters
import com.lanmezo.advancedannotations.domain.drawer.forView
import com.lanmezo.advancedannotations.domain.drawer.stroke
import com.lanmezo.advancedannotations.domain.drawer.toColor
import com.lanmezo.advancedannotations.domain.drawer.xFor
import com.lanmezo.advancedannotations.domain.drawer.yFor
import com.lanmezo.libraries.ui.Views
import kotlin.math.roundToInt

class TextAnnotation(
  view: ViewGroup,
  private val initialPosition: AnnotationPosition,
  color: AnnotationColor,
  scale: AnnotationScale?,
  private val parameters: TextParameters
) : Annotation(view),
  SetColor,
  SetScale,
  SetPosition,
  SetText {

  private val circleRadius = getDimension(R.dimen.text_radius)
  private val cornerRadius = getDimension(R.dimen.text_radius_effect)

  private var fill = getFill(color)
  private var textPosition = parameters.position

  private val textView = TextView(view.context)

  /**
   * Sized to the parent's size at construction, so one canvas can reach both the anchor and the
   * text box.
   */
  private val content = DrawableView(view.context).apply {
    onDraw = { canvas ->
      canvas.drawLine(position.xFor(view), position.yFor(view), textPosition.xFor(view), textPosition.yFor(view), fill)
      canvas.drawCircle(position.xFor(view), position.yFor(view), circleRadius, fill)
      canvas.drawRoundRect(RectF(textView.x, textView.y, textView.x + textView.width, textView.y + textView.height), cornerRadius, cornerRadius, fill)
    }
  }.also { draw -> view.addView(draw, view.width, view.height) }

  private fun getFill(color: AnnotationColor): Paint {
    return Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
      this.color = color.toColor()
      style = Paint.Style.FILL
      // drawLine uses the stroke width and round cap even though the style is FILL.
      strokeWidth = getDimension(R.dimen.text_stroke_width)
      strokeJoin = Paint.Join.ROUND
      strokeCap = Paint.Cap.ROUND
    }
  }

  private var position = initialPosition
    private set(new) {
      if (field != new) {
        val old = field
        field = new
        // Keeps the offset from the current textPosition: anchor (10,10), text (30,10), new (15,20)
        // gives textPosition (35,20).
        textPosition = textPosition.let { (x, y) ->
          AnnotationPosition(x - old.x + new.x, y - old.y + new.y)
        }
        updateTextViewPosition()
        needsUpdate()
      }
    }

  init {
    view.addView(
      textView,
      ViewGroup.LayoutParams(getDimension(R.dimen.text_width).roundToInt().forView(view), ViewGroup.LayoutParams.WRAP_CONTENT)
    )

    val horizontalPadding = getDimension(R.dimen.text_horizontal_padding).toInt()
    val verticalPadding = getDimension(R.dimen.text_vertical_padding).toInt()
    textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    // width and height are zero before the first layout, so centring waits until then.
    Views.onFirstLayout(textView) { updateTextViewPosition() }
    HeapInternal.suppress_android_widget_TextView_setText(textView, parameters.message)

    set(color)
    set(scale ?: AnnotationScale(2))
  }

  override fun reloadLayout() {
    textView.layoutParams = textView.layoutParams.apply { width = getDimension(R.dimen.text_width).roundToInt().forView(view) }
    textView.requestLayout()

    // The recentring and redraw are posted to the main looper rather than run inline, since the
    // TextView's width and height still hold the old size until the requested layout happens.
    Handler(Looper.getMainLooper()).post {
      updateTextViewPosition()
      updateLayout()
    }
  }

  override fun set(color: AnnotationColor) {
    fill = getFill(color)
    // The text takes color.stroke, while the shapes take the plain color through fill.
    textView.setTextColor(color.stroke.toColor())
    needsUpdate()
  }

  override fun set(scale: AnnotationScale) {
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale.textScaleForView(view))
    needsUpdate()
  }

  override fun set(position: AnnotationPosition) {
    this.position = position
  }

  override fun set(text: TextParameters) {
    HeapInternal.suppress_android_widget_TextView_setText(textView, text.message)
    textPosition = text.position
    updateTextViewPosition()
    needsUpdate()
  }

  private fun updateTextViewPosition() {
    // Centres the box: a 200 by 60 view at mapped (500,300) gets x 400, y 270.
    textView.x = textPosition.xFor(view) - (textView.width / 2F)
    textView.y = textPosition.yFor(view) - (textView.height / 2F)
  }

  override fun moveToFront() {
    // content goes first so the TextView stays above its own background.
    content.bringToFront()
    textView.bringToFront()
  }

  override fun updateLayout() {
    content.invalidate()
  }

  override fun delete() {
    (content.parent as ViewGroup).removeView(content)
    (textView.parent as ViewGroup).removeView(textView)
  }
}
