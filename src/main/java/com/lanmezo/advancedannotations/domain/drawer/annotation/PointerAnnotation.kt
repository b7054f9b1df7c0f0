/*
 * Draws a circular pointer marker at one position on its own DrawableView, added over the parent
 * ViewGroup. The position is converted to pixels with xFor and yFor inside the draw callback.
 * Moving it therefore only swaps the stored position, and reloadLayout only needs a redraw. A
 * color change rebuilds both the stroke paint and the translucent fill paint. As with the line
 * annotation, setters mark the annotation dirty and take effect once invalidate is called.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.lanmezo.advancedannotations.R
import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor
import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.DrawableView
import com.lanmezo.advancedannotations.domain.drawer.toColor
import com.lanmezo.advancedannotations.domain.drawer.xFor
import com.lanmezo.advancedannotations.domain.drawer.yFor
import com.lanmezo.libraries.ui.applyConstraints
import com.lanmezo.libraries.ui.layoutOver

class PointerAnnotation(
        view: ViewGroup,
        private var position: AnnotationPosition,
        color: AnnotationColor
): Annotation(view), SetPosition, SetColor {

    private val strokeWidth: Float = getDimension(R.dimen.path_stroke_width)
    private val outlineWidth: Float = getDimension(R.dimen.path_outline_width)
    private val cornerRadius: Float = getDimension(R.dimen.path_radius_effect)
    private val pointerRadius: Float = getDimension(R.dimen.pointer_radius)

    private val outline: Paint
    private var stroke: Paint
    private var fill: Paint

    private val content: DrawableView;

    init {
        outline = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = Color.WHITE
            it.style = Paint.Style.STROKE
            it.strokeWidth = strokeWidth + outlineWidth
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
            it.pathEffect = CornerPathEffect(cornerRadius)
        }

        stroke = getStroke(color)
        // getFill copies stroke, so it must run after stroke is assigned; reversing the order here
        // or in set(color) would fail or leave the fill with the old color.
        fill = getFill()

        content = DrawableView(view.context).also {
            // Translates to the pointer center and draws three circles: the wide white outline,
            // then the translucent fill, then the colored ring one pixel inside the radius. save
            // and restore keep the translation from affecting later drawing.
            it.onDraw = {
                canvas: Canvas ->

                canvas.save()
                canvas.translate(
                        this.position.xFor(view),
                        this.position.yFor(view)
                )


                canvas.drawCircle(0.0f, 0f, pointerRadius, outline)
                canvas.drawCircle(0.0f, 0f, pointerRadius, fill)
                canvas.drawCircle(0.0f, 0f, pointerRadius - 1, stroke)

                canvas.restore()
            }
        }

        view.addView(content)

        (view as? ConstraintLayout)?.apply {
            applyConstraints {
                layoutOver(content)
            }
        }
    }

    private fun getStroke(color: AnnotationColor): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).also {
            it.color = color.toColor()
            it.style = Paint.Style.STROKE
            it.strokeWidth = strokeWidth
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
            it.pathEffect = CornerPathEffect(cornerRadius)
        }
    }

    private fun getFill(): Paint {
        return Paint(stroke).also {
            it.style = Paint.Style.FILL
            it.alpha = FILL_OPACITY
        }
    }

    override fun updateLayout() {
        content.invalidate()
    }

    override fun reloadLayout() {
        updateLayout()
    }

    /**
     * Replaces the position outright, unlike LineAnnotation, which keeps its start point and
     * stores an offset.
     */
    override fun set(position: AnnotationPosition) {
        this.position = position
        needsUpdate()
    }

    override fun set(color: AnnotationColor) {
        stroke = getStroke(color)
        fill = getFill()
        needsUpdate()
    }

    override fun moveToFront() {
        content.bringToFront()
    }

    override fun delete() {
        (content.parent as ViewGroup).removeView(content)
    }

    companion object {
        /**
         * Alpha runs from 0 to 255, so 51 makes the fill 20% opaque while it keeps the stroke's
         * color.
         */
        private const val FILL_OPACITY = 51
    }
}
