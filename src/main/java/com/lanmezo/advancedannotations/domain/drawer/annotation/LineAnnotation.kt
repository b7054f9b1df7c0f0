/*
 * Draws a freehand polyline annotation on its own DrawableView, added over the parent ViewGroup.
 * The path starts at the constructor position, and each add appends a point both to the Path and
 * to the positions list. reloadLayout replays that list to rebuild the path in current parent
 * pixels. Moving the whole line with set leaves the path alone and instead stores an offset that
 * the draw callback applies as a canvas translation. Setters only mark the annotation dirty, so a
 * caller must call invalidate for a change to show.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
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

class LineAnnotation(
        view: ViewGroup,
        private val position: AnnotationPosition,
        color: AnnotationColor
): Annotation(view), SetPosition, AddPosition, SetColor {

    private val strokeWidth: Float = getDimension(R.dimen.path_stroke_width)
    private val outlineWidth: Float = getDimension(R.dimen.path_outline_width)
    private val cornerRadius: Float = getDimension(R.dimen.path_radius_effect)

    private var stroke: Paint
    private val outline: Paint

    /**
     * Holds only the points after the start, kept so reloadLayout can rebuild the path; the start
     * point comes from the position field.
     */
    private val positions = mutableListOf<AnnotationPosition>()
    private val path: Path = Path()
    private var offsetX = 0.0
    private var offsetY = 0.0

    private val content: DrawableView

    init {
        outline = Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color = Color.WHITE
            it.style = Paint.Style.STROKE
            // The white outline is wider than the stroke by outlineWidth and is drawn first, so it
            // shows as a border on both sides of the colored line.
            it.strokeWidth = strokeWidth + outlineWidth
            it.strokeJoin = Paint.Join.ROUND
            it.strokeCap = Paint.Cap.ROUND
            it.pathEffect = CornerPathEffect(cornerRadius)
        }

        stroke = getStroke(color)

        content = DrawableView(view.context).also {
            it.onDraw = {
                canvas: Canvas ->
                // Offsets are fractions of the parent size
                canvas.translate(
                        (view.width * offsetX).toFloat(),
                        (view.height * offsetY).toFloat()
                )
                canvas.drawPath(path, outline)
                canvas.drawPath(path, stroke)
            }

        }

        view.addView(content)

        (view as? ConstraintLayout)?.apply {
            applyConstraints {
                layoutOver(content)
            }
        }

        startAtPosition(position)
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

    private fun startAtPosition(position: AnnotationPosition) {
        positions.clear()
        path.moveTo(position.xFor(view), position.yFor(view))
    }

    private fun addPosition(position: AnnotationPosition) {
        positions.add(position)
        path.lineTo(position.xFor(view), position.yFor(view))
    }

    override fun updateLayout() {
        content.invalidate()
    }

    /**
     * Rebuilds from the stored positions instead of reusing the path, so every point is converted
     * again with xFor and yFor against the parent as it is now.
     */
    override fun reloadLayout() {
        path.reset()

        path.moveTo(position.xFor(view), position.yFor(view))

        positions.forEach {
            path.lineTo(it.xFor(view), it.yFor(view))
        }

        updateLayout()
    }

    override fun add(position: AnnotationPosition) {
        addPosition(position)
        needsUpdate()
    }

    override fun set(position: AnnotationPosition) {
        // The offset is measured from the start point and does not add up over calls: moving x
        // from 0.2 to 0.5 gives 0.3, which is drawn as 300 px on a 1000 px-wide parent.
        offsetX = position.x - this.position.x
        offsetY = position.y - this.position.y
        needsUpdate()
    }

    override fun set(color: AnnotationColor) {
        // Replacing the Paint is enough, because the draw callback reads the stroke field on every
        // draw.
        stroke = getStroke(color)
        needsUpdate()
    }

    override fun moveToFront() {
        content.bringToFront()
    }

    override fun delete() {
        (content.parent as ViewGroup).removeView(content)
    }
}
