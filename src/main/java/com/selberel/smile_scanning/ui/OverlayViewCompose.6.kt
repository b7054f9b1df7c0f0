/*
 * Draws a mouth bitmap over a camera view and shows a pulsing recording badge. Both mouth
 * composables pick a destination rectangle on a full-size Canvas and stretch the whole bitmap into
 * it. For a Lower or Upper pose they cut a third off that rectangle. drawMouthStatic centres the
 * rectangle on the canvas. drawMouth instead places a detected bounding box using the shared
 * imageSize.
 */
package com.selberel.smile_scanning.ui

import android.graphics.Bitmap
import android.graphics.RectF
import android.util.SizeF
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selberel.smile_scanning.R
import com.selberel.smile_scanning.domain.model.Pose
import com.selberel.smile_scanning.domain.model.aspectRatio
import com.selberel.smile_scanning.domain.model.scaledToSize
import com.selberel.smile_scanning.ui.theme.SmileMakerStyle
import com.selberel.smile_scanning.ui.theme.red
import com.selberel.smile_scanning.ui.theme.white
import kotlin.math.abs

@Composable
private fun drawMouthStatic(bitmap: Bitmap, pose: Pose) {
    // Inside nativeCanvas.apply, width and height come from the native canvas, because apply makes
    // it the innermost receiver.
    Canvas(Modifier.fillMaxSize()) {
        drawContext.canvas.nativeCanvas.apply {
            // The rectangle is two thirds of the canvas width, and its height keeps the bitmap's
            // ratio. A 900-wide canvas and a 400x200 bitmap (ratio 2) give 600x300, centred on the
            // canvas.
            val resultWidth = width * 2f / 3f
            val ratioBitmap = bitmap.width.toFloat() / bitmap.height
            val resultHeight = resultWidth / ratioBitmap
            var localRect = RectF(
                width / 2f - resultWidth / 2f,
                height / 2f - resultHeight / 2f,
                width / 2f + resultWidth / 2f,
                height / 2f + resultHeight / 2f
            )
            // With the 300-high rectangle, Lower moves the top down by 100 and Upper moves the
            // bottom up by 100. The full bitmap is then squeezed into the remaining two thirds.
            when (pose) {
                is Pose.Lower -> {
                    localRect.top += localRect.height() / 3f
                }
                is Pose.Upper -> {
                    localRect.bottom -= localRect.height() / 3f
                }
                else -> {}
            }
            // A null source rectangle draws the whole bitmap, scaled to fill localRect.
            drawBitmap(bitmap, null, localRect, null)
        }
    }
}

/**
 * Shared by every drawMouth call. It must be assigned before drawMouth draws, or reading the
 * lateinit throws.
 */
private lateinit var imageSize: SizeF

@Composable
private fun drawMouth(boundingBox: RectF?, bitmap: Bitmap, pose: Pose) {
    // A missing detection draws nothing for this frame.
    if (boundingBox == null)
        return
    val modifier: Modifier = Modifier
    modifier.fillMaxWidth()
    modifier.fillMaxHeight()
    Canvas(modifier) {
        drawContext.canvas.nativeCanvas.apply {
            // The image is treated as twice the canvas height, with its width following
            // imageSize's aspect ratio. A 1000-high canvas and a 0.75 ratio give 1500x2000.
            val resultHeight = 2f * height
            val resultWidth = imageSize.aspectRatio() * resultHeight
            val scaledBoundingBox = boundingBox.scaledToSize(SizeF(resultWidth, resultHeight))
            // Mirror the box horizontally
            val centerBoundingBox = RectF(
                resultWidth - scaledBoundingBox.right,
                scaledBoundingBox.top,
                resultWidth - scaledBoundingBox.left,
                scaledBoundingBox.bottom
            )
            // These are half the overflow on each axis, which centres the oversized image on the
            // canvas. A 1000x800 canvas with a 2000x1500 image gives heightExcess 500 and
            // widthExcess 350.
            val heightExcess = (resultHeight - height) / 2
            val widthExcess = (resultWidth - width) / 2
            // The pose trimming works as in drawMouthStatic, but on the mirrored box before it is
            // shifted.
            when (pose) {
                is Pose.Lower -> {
                    centerBoundingBox.top += centerBoundingBox.height() / 3f
                }
                is Pose.Upper -> {
                    centerBoundingBox.bottom -= centerBoundingBox.height() / 3f
                }
                else -> {}
            }
            // Subtracting the excess moves the box from image coordinates to screen coordinates.
            // For example, a box left of 400 becomes 50.
            val screenLocationBoundingBox = RectF(
                centerBoundingBox.left - widthExcess,
                centerBoundingBox.top - heightExcess,
                centerBoundingBox.right - widthExcess,
                centerBoundingBox.bottom - heightExcess
            )

            // Scale up the mouth bitmap to fit face
            drawBitmap(bitmap, null, screenLocationBoundingBox, null)
        }
    }
}

@Composable
fun RecordingIndicator(modifier: Modifier = Modifier) {

    // The value runs from -1 to 1 over 1100 ms and then restarts. Through abs, it reaches its peak
    // (0) at the middle of each cycle.
    val dotsAnim = rememberInfiniteTransition()
    val state by dotsAnim.animateFloat(
        -1f, 1f,
        infiniteRepeatable(
            tween(1100, 0, CubicBezierEasing(.35f, .95f, .26f, 1.0f))
        )
    )

    Row(
        modifier
            .padding(12.dp, 8.dp, 12.dp, 8.dp)
            .clip(RoundedCornerShape(8.dp)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // At a value of ±1 the dot is invisible and at 70% size. At 0 it is fully opaque and at
        // full size, so it fades in and out once per cycle.
        Box(
            Modifier
                .size(22.dp)
                .clipToBounds()
                .alpha(1 - abs(state))
                .scale(1 - abs(state) * .3f)
                .background(red, CircleShape)
        )
        Text(
            text = stringResource(R.string.recording_label),
            modifier = Modifier.padding(start = 4.dp),
            style = SmileMakerStyle.label,
            color = white
        )
    }
}
