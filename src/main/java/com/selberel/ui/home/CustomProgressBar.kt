/*
 * Draws a circular progress ring that starts at the top of the view, either as one continuous arc
 * or as separated segments over a grey rim. Segments are used only when block display is enabled
 * and the maximum exceeds one. Construction reads colours, block scale, the block flag and stroke
 * width from XML attributes, then builds three paints. onMeasure fixes the square bounds the arcs
 * use, setMax derives the per-segment angle, and setProgress turns progress into a sweep angle and
 * requests a redraw that onDraw paints.
 */
package com.selberel.ui.home

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.selberel.R
import com.selberel.utils.ImageUtils

class CustomProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    companion object {
        private const val DEFAULT_MAX = 100
        private const val DEFAULT_PROGRESS = 0
        private const val START_ANGLE = 270F
        private const val COMPLETE_ANGLE = 360F
        private const val COMPLETE_ANGLE_INT = 360
        private const val DEFAULT_BLOCK_SCALE = 0.99F
        private const val STROKE_WIDTH = 6
        private const val ZERO_FLOAT = 0.0F
        private const val ONE_FLOAT = 1.0F
        private const val ZERO_DOUBLE = 0.0
        private const val ONE_DOUBLE = 1.0
        private const val ONE_BLOCK = 1
        private const val CIRCLE_CENTER_DIVIDER = 2
        private const val CIRCLE_RADIUS = 4
        private const val RADIUS_DIVIDER = 2.2
        private const val SMALL_RADIUS_DP_CONVERT = 7
        private const val BIG_RADIUS_DP_CONVERT = 2
        private const val WIDTH_STROKE = 5
        private const val PERCENTAGE_NORMAL = 100
    }

    private lateinit var remainingPaint : Paint
    private lateinit var progressPaint : Paint
    /**
     * Rebuilt on every measure pass; because it is lateinit, drawing before the first measure
     * throws.
     */
    private lateinit var mRectF : RectF
    private lateinit var borderPaint: Paint
    private var colorRemaining : Int = 0
    private var color : Int = 0
    private var progress = DEFAULT_PROGRESS
    private var max = DEFAULT_MAX
    /**
     * Filled sweep in whole degrees, from 0 to 360 while progress stays between 0 and max; only
     * setProgress writes it.
     */
    private var swipeAngle = 0
    private var centerX = 0
    private var centerY = 0
    // Stroke place decorator blocks.
    private var mBlockScale = DEFAULT_BLOCK_SCALE
    /**
     * Visible part of each segment, mBlockScale times blockDegree: 0.99 × 12 = 11.88, which leaves
     * a 0.12° gap between segments.
     */
    private var mBlockScaleDegree = 0F
    /**
     * Angle one segment occupies, 360 divided by max; for example 12 when max is 30.
     */
    private var blockDegree = 0F
    private var showBlocks = false

    init {
        color = context.getColor(R.color.colorProgress)
        colorRemaining = context.getColor(R.color.colorProgressRemaining)
        mBlockScale = DEFAULT_BLOCK_SCALE
        // Uses the default max of 100 (3.6° per segment) until setMax is called.
        blockDegree = COMPLETE_ANGLE / max
        mBlockScaleDegree = mBlockScale * blockDegree
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar)
        val styleAttributes =  context.obtainStyledAttributes(attrs, R.styleable.CustomProgressBar, 0, 0)
        // Indices into R.styleable.CustomProgressBar.
        color = styleAttributes.getColor(2, context.getColor(R.color.colorProgress))
        colorRemaining = styleAttributes.getColor(3, context.getColor(R.color.colorProgressRemaining))
        mBlockScale = styleAttributes.getFloat(1, DEFAULT_BLOCK_SCALE)
        mBlockScaleDegree = mBlockScale * blockDegree
        showBlocks = styleAttributes.getBoolean(4, false)
        styleAttributes.recycle()
        // initUI copies color and colorRemaining into the paints, so both must already be read
        // from the attributes.
        initUI(attributes)
        attributes.recycle()
    }

    private fun initUI(attrsArray : TypedArray) {
        remainingPaint = Paint()
        remainingPaint.apply {
            isAntiAlias = true
            this.style = Paint.Style.STROKE
            strokeWidth = ImageUtils.dpToPx(context.resources.displayMetrics, attrsArray.getInteger(
                5,
                STROKE_WIDTH
            )).toFloat()
            color = colorRemaining
        }
        progressPaint = Paint()
        progressPaint.apply {
            isAntiAlias = true
            this.style = Paint.Style.STROKE
            strokeWidth = ImageUtils.dpToPx(context.resources.displayMetrics, attrsArray.getInteger(
                5,
                STROKE_WIDTH
            )).toFloat()
            color = this@CustomProgressBar.color
        }
        borderPaint = Paint()
        borderPaint.apply {
            isAntiAlias = true
            this.style = Paint.Style.STROKE
            this.color = context.getColor(R.color.greyBackground)
            // Five px wider than the progress stroke, so the full border circle drawn underneath
            // shows as a rim and through the gaps between segments.
            strokeWidth =
                progressPaint.strokeWidth + WIDTH_STROKE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        val minSize = Math.min(width, height)
        // For a 200×200 view where the conversions give 2, 7 and 4 px: radius = (200 − 2) / 2.2 =
        // 90, angleCircle = 90 − 7 + 4 = 87, and the bounds run from 13 to 187 on both axes.
        val radius = (minSize - ImageUtils.dpToPx(context.resources.displayMetrics, BIG_RADIUS_DP_CONVERT)) / RADIUS_DIVIDER
        centerX = width / CIRCLE_CENTER_DIVIDER
        centerY = height / CIRCLE_CENTER_DIVIDER
        val angleCircle = radius - ImageUtils.dpToPx(context.resources.displayMetrics, SMALL_RADIUS_DP_CONVERT) +
                ImageUtils.dpToPx(context.resources.displayMetrics, CIRCLE_RADIUS)
        mRectF = RectF(
            (centerX - angleCircle).toFloat(),
            (centerY - angleCircle).toFloat(),
            (centerX + angleCircle).toFloat(),
            (centerY + angleCircle).toFloat()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without segments the border paint is never drawn; two plain arcs are used instead.
        if (max > ONE_BLOCK && showBlocks) {
            // Order matters because later strokes cover earlier ones: border first, then every
            // grey segment, then the coloured segments on top.
            canvas.drawArc(mRectF, START_ANGLE,
                COMPLETE_ANGLE, false, borderPaint)
            drawBlocks(
                canvas, mRectF, START_ANGLE,
                COMPLETE_ANGLE, false, remainingPaint
            )
            drawBlocks(
                canvas, mRectF, START_ANGLE,
                swipeAngle.toFloat(), false, progressPaint
            )
        } else {
            canvas.drawArc(
                mRectF, START_ANGLE,
                COMPLETE_ANGLE, false, remainingPaint
            )
            canvas.drawArc(
                mRectF, START_ANGLE,
                swipeAngle.toFloat(), false, progressPaint
            )
        }
    }

    /**
     * Leaves swipeAngle unchanged, so call setProgress afterwards for the sweep to reflect the new
     * max. A value of one or less keeps the previous segment angles.
     */
    fun setMax(max: Int) {
        this.max = max
        if (this.max > ONE_BLOCK) {
            blockDegree = COMPLETE_ANGLE / this.max
            mBlockScaleDegree = mBlockScale * blockDegree
            setBlockScale(mBlockScale)
        }
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        // Integer division truncates twice. With max 30 and progress 7: 700 / 30 = 23, then 360 ×
        // 23 / 100 = 82 degrees. A max of 0 yields an empty sweep.
        val progressPercentage =
            if (max == 0) 0 else (PERCENTAGE_NORMAL * this.progress) / max
        swipeAngle = (COMPLETE_ANGLE_INT * progressPercentage) / PERCENTAGE_NORMAL
        invalidate()
    }

    private fun setBlockScale(blockScale: Float) {
        // Values outside 0 to 1 are ignored, and the previous scale is kept.
        if (blockScale in ZERO_FLOAT..ONE_FLOAT) {
            this.mBlockScale = blockScale
            mBlockScaleDegree = mBlockScale * blockDegree
        }
    }

    private fun drawBlocks(
        canvas: Canvas, circleBounds: RectF,
        startAngle: Float, swipeAngle: Float, useCenter: Boolean, paint: Paint
    ) {
        var currentAngle = ZERO_FLOAT
        // Steps one segment at a time. Each arc sweeps negatively, which is counterclockwise on an
        // Android canvas. With blockDegree 12 and a sweep of 82, segments start at offsets 0, 12 …
        // 72, so seven are drawn, and the last one is drawn whole past 82.
        while (currentAngle < swipeAngle) {
            canvas.drawArc(
                circleBounds, startAngle - currentAngle,
                -mBlockScaleDegree, useCenter, paint
            )
            currentAngle += blockDegree
        }
    }
}
