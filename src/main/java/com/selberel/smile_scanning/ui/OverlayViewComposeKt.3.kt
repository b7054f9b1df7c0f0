/*
 * Draws camera overlays for the scanning screen. TurnIndicator turns a Turn feedback category into
 * a white arrow with a bar whose length follows the remaining turn, animated between updates.
 * process maps a normalized bounding box onto the canvas and draws it with a black label tag. It
 * scales the box to a virtual image twice the canvas height, using the aspect ratio of the shared
 * imageSize, then mirrors it horizontally and shifts it so that virtual image is centred on the
 * canvas.
 */
package com.selberel.smile_scanning.ui

import android.graphics.Paint
import android.graphics.RectF
import android.util.SizeF
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

import com.selberel.smile_scanning.aggregator.ScanningFeedback
import com.selberel.smile_scanning.domain.model.aspectRatio
import com.selberel.smile_scanning.domain.model.scaledToSize
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

@Composable
fun TurnIndicator(feedback: ScanningFeedback) {
    // Any feedback other than a Turn draws nothing and returns before any state is created.
    val turnCategory = feedback.category as? ScanningFeedback.Category.Turn ?: return
    val turnDirection = turnCategory.direction
    val tuple = turnCategory.az.normed(50f)

    // The 40f floor keeps small turns from giving a tiny denominator. For example, initial 0 and
    // target 30 give max(30, 40) = 40.
    val totalBarWidth = max(abs(tuple.target - tuple.initial), 40f)
    // This is the fraction of the turn still remaining, clamped to 0..1. With target 30 and
    // current 10 it is min(20, 40) / 40 = 0.5, so the bar shrinks as current nears target.
    val barFillProgress = min(
        abs(tuple.target - tuple.current), totalBarWidth
    ) / totalBarWidth

    // Each new fraction is eased over 250 ms instead of jumping.
    val animatedBarFillProgress by animateFloatAsState(
        targetValue = barFillProgress,
        animationSpec = tween(durationMillis = 250)
    )

    Row(
        modifier = Modifier.offset(y = (-16).dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Canvas(modifier = Modifier.size(240.dp, 40.dp)) {
            val barWidth = 4.dp.toPx()
            val zeroGap = 10.dp.toPx()
            // This is the vertical centre line shared by the bar and the arrow vertex, not a
            // thickness.
            val barThickness = size.height / 2
            // 16 * 15dp equals the 240dp canvas width, so progress 1 makes the bar as wide as the
            // canvas.
            val animatedBarWidth = 16 * 15.dp.toPx() * animatedBarFillProgress

            // Filled Progress Line Drawing
            drawLine(
                color = Color.White,
                start = Offset(
                    if (turnDirection == ScanningFeedback.TurnDirection.RIGHT) size.width - animatedBarWidth - zeroGap else zeroGap,
                    barThickness
                ),
                end = Offset(
                    if (turnDirection == ScanningFeedback.TurnDirection.RIGHT) size.width - zeroGap else animatedBarWidth + zeroGap,
                    barThickness
                ),
                strokeWidth = barWidth,
                cap = StrokeCap.Round
            )

            // Arrow Vertex Offset X
            val vertexOffsetX = if (turnDirection == ScanningFeedback.TurnDirection.RIGHT) size.width - zeroGap else zeroGap

            // Top Arrow
            drawLine(
                color = Color.White,
                start = Offset(vertexOffsetX, barThickness),
                end = Offset(
                    if (turnDirection == ScanningFeedback.TurnDirection.RIGHT) vertexOffsetX - zeroGap else vertexOffsetX + zeroGap,
                    barThickness - zeroGap
                ),
                strokeWidth = barWidth,
                cap = StrokeCap.Round
            )

            // Bottom Arrow
            drawLine(
                color = Color.White,
                start = Offset(vertexOffsetX, barThickness),
                end = Offset(
                    if (turnDirection == ScanningFeedback.TurnDirection.RIGHT) vertexOffsetX - zeroGap else vertexOffsetX + zeroGap,
                    barThickness + zeroGap
                ),
                strokeWidth = barWidth,
                cap = StrokeCap.Round
            )
        }
    }
}

@Composable
private fun process(boundingBox: RectF?, label: String, paint: Paint, roundedCorner: Boolean) {
    // A null box draws nothing.
    if (boundingBox == null) return
    val modifier = Modifier
    modifier.fillMaxWidth()
    modifier.fillMaxHeight()
    Canvas(modifier = modifier) {
        val img = drawContext.canvas
        // The virtual image is twice the canvas height. Its width comes from the shared imageSize
        // aspect ratio, so the image overflows the canvas, which is then cropped around its
        // centre.
        val imgHeightF = img.nativeCanvas.height * 2f
        val imgWidthF = imageSize.aspectRatio() * imgHeightF

        // Scale the bounding box to the image size and mirror it horizontally
        val scaledTarget = boundingBox.scaledToSize(SizeF(imgWidthF, imgHeightF))
        // Mirroring swaps right and left so that left stays less than right. For example, with
        // width 100 the span 10..30 becomes 70..90.
        val flippedBoundingBox = RectF(imgWidthF - scaledTarget.right, scaledTarget.top, imgWidthF - scaledTarget.left, scaledTarget.bottom)

        // Offset between the scaled image and the rendered canvas
        val heightRatio = (imgHeightF - img.nativeCanvas.height) / 2f
        val widthRatio = (imgWidthF - img.nativeCanvas.width) / 2f
        val shiftedBox = RectF(
            flippedBoundingBox.left - widthRatio,
            flippedBoundingBox.top - heightRatio,
            flippedBoundingBox.right - widthRatio,
            flippedBoundingBox.bottom - heightRatio,
        )

        // Render the bounding box
        if (roundedCorner) {
            img.nativeCanvas.drawRoundRect(shiftedBox, 15f, 15f, paint)
        } else {
            img.nativeCanvas.drawRect(shiftedBox, paint)
        }

        // Paint for the label background
        val labelPaint = Paint()
        labelPaint.color = Color.Black.toArgb()
        labelPaint.style = Paint.Style.FILL
        labelPaint.textSize = 30f

        // Paint for the label text
        val textPaint = Paint()
        textPaint.color = Color.White.toArgb()
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = 30f
        // Measuring with labelPaint is accurate for the drawn text only because both paints use
        // textSize 30.
        labelPaint.getTextBounds(label, 0, label.length, bounds)
        val textWidth = abs(bounds.width())
        val textHeight = abs(bounds.height())
        // The black tag is the text size plus 8px of padding, anchored at the box's top-left
        // corner.
        img.nativeCanvas.drawRect(
            shiftedBox.left, shiftedBox.top, shiftedBox.left + textWidth + 8f, shiftedBox.top + textHeight + 8f, labelPaint
        )
        // The baseline is set one text height below the box top so the glyphs sit inside the tag.
        img.nativeCanvas.drawText(label, shiftedBox.left, shiftedBox.top + abs(bounds.height()), textPaint)
    }
}

/**
 * This is file-level state read on every draw in process. Its aspect ratio sets the virtual image
 * width.
 */
private var imageSize = SizeF(0F, 0F)
