/*
 * Builds the AnnotationCommand values for driven modes: a pointer, freehand lines and dropped
 * resources, each addressed by the local sender id and an annotation id. A drop goes through three
 * calls in order. createDrivenDrop places it locally at zero scale. moveDrivenDrop resizes and
 * rotates it from the drag vector without transmitting. completeDrivenDrop either transmits the
 * final state or deletes it locally. The private View extensions turn the start and current touch
 * positions into a rotation and a scale, so these results depend on the ViewGroup passed in.
 */
package com.lanmezo.advancedannotations.domain.event

import android.view.View
import android.view.ViewGroup
import com.lanmezo.advancedannotations.domain.drawer.AnnotationCommand
import com.lanmezo.advancedannotations.domain.drawer.AnnotationId
import com.lanmezo.advancedannotations.domain.drawer.AnnotationParameters
import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.AnnotationRotation
import com.lanmezo.advancedannotations.domain.drawer.AnnotationScale
import com.lanmezo.advancedannotations.domain.drawer.AnnotationSenderId
import com.lanmezo.advancedannotations.domain.drawer.xFor
import com.lanmezo.advancedannotations.domain.drawer.yFor
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector
import com.lanmezo.advancedannotations.domain.settings.Setting
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The pointer always uses annotation id 0, so each sender has a single pointer that later moves
 * address by that id. requiresSuccess is false here, unlike the line and drop commands.
 */
internal fun createDrivenPointer(
    localSenderId: AnnotationSenderId,
    position: AnnotationPosition,
    mode: DrawingModeSelector.ModeConfiguration.DrivenPointer
) = AnnotationCommand(
    transmit = true,
    requiresSuccess = false,
    parameters = AnnotationParameters(
        senderId = localSenderId,
        annotationId = AnnotationId.Specific(0),
        resourceId = mode.resourceId,
        position = position,
        scale = mode.scale,
        color = mode.color
    )
)


/**
 * Sets only the position beside the ids for pointer 0; resource, scale and colour are left unset.
 */
internal fun moveDrivenPointer(
    localSenderId: AnnotationSenderId,
    position: AnnotationPosition
) = AnnotationCommand(
    transmit = true,
    requiresSuccess = false,
    parameters = AnnotationParameters(
        senderId = localSenderId,
        annotationId = AnnotationId.Specific(0),
        position = position
    )
)

/**
 * Starts a line with its first point in line rather than position; the caller supplies the
 * annotation id that addDrivenLinePosition calls for the same line take as well.
 */
internal fun createDrivenLine(
    localSenderId: AnnotationSenderId,
    annotationId: AnnotationId.Specific,
    position: AnnotationPosition,
    mode: DrawingModeSelector.ModeConfiguration.DrivenDraw
) = AnnotationCommand(
    transmit = true,
    requiresSuccess = true,
    parameters = AnnotationParameters(
        senderId = localSenderId,
        annotationId = annotationId,
        line = position,
        color = mode.color
    )
)

/**
 * Builds exactly the same parameters as createDrivenLine, so each further point is sent under the
 * annotation id of the line's first point.
 */
internal fun addDrivenLinePosition(
    localSenderId: AnnotationSenderId,
    annotationId: AnnotationId.Specific,
    position: AnnotationPosition,
    mode: DrawingModeSelector.ModeConfiguration.DrivenDraw
) = AnnotationCommand(
    transmit = true,
    requiresSuccess = true,
    parameters = AnnotationParameters(
        senderId = localSenderId,
        annotationId = annotationId,
        line = position,
        color = mode.color
    )
)

/**
 * transmit is false and scale is 0, so the new drop exists only locally and starts at zero size
 * until moveDrivenDrop derives a scale from the drag.
 */
internal fun createDrivenDrop(
    localSenderId: AnnotationSenderId,
    annotationId: AnnotationId.Specific,
    position: AnnotationPosition,
    mode: DrawingModeSelector.ModeConfiguration.DrivenDrop
) = AnnotationCommand(
    transmit = false,
    requiresSuccess = true,
    parameters = AnnotationParameters(
        senderId = localSenderId,
        annotationId = annotationId,
        resourceId = mode.resourceId,
        position = position,
        scale = AnnotationScale(0),
        color = mode.color
    )
)

/**
 * Still local only, and position is omitted so the drop stays where createDrivenDrop put it. Scale
 * and rotation come from the vector between initialPosition and the current touch, and both are
 * null when initialPosition is null.
 */
internal fun moveDrivenDrop(
    localSenderId: AnnotationSenderId,
    annotationId: AnnotationId.Specific,
    initialPosition: AnnotationPosition?,
    position: AnnotationPosition,
    mode: DrawingModeSelector.ModeConfiguration.DrivenDrop,
    setting: Setting,
    view: ViewGroup
) = AnnotationCommand(
    transmit = false,
    requiresSuccess = true,
    parameters = AnnotationParameters(
        senderId = localSenderId,
        annotationId = annotationId,
        resourceId = mode.resourceId,
        scale = initialPosition?.let { view.computeScale(it, position, setting) },
        rotation = initialPosition?.let { view.computeRotation(it, position) },
        color = mode.color
    )
)

/**
 * Finishes a drop gesture. Without an initial position the scale falls back to 100; otherwise it
 * is derived from the drag exactly as in moveDrivenDrop.
 */
internal fun completeDrivenDrop(
    localSenderId: AnnotationSenderId,
    annotationId: AnnotationId.Specific,
    initialPosition: AnnotationPosition?,
    position: AnnotationPosition,
    mode: DrawingModeSelector.ModeConfiguration.DrivenDrop,
    setting: Setting,
    view: ViewGroup
): AnnotationCommand {
    val scale = initialPosition?.let { view.computeScale(it, position, setting) } ?: AnnotationScale(100)
    // A drop released with a zero scale is removed locally instead of being committed
    return if (scale.isZero()) {
        delete(localSenderId, annotationId, transmit = false)
    } else {
        // This is the first command of the drop with transmit true, so peers receive the drop only
        // once, with its final scale and rotation and with position set to initialPosition.
        AnnotationCommand(
            transmit = true,
            requiresSuccess = true,
            parameters = AnnotationParameters(
                senderId = localSenderId,
                annotationId = annotationId,
                resourceId = mode.resourceId,
                position = initialPosition,
                scale = scale,
                rotation = initialPosition?.let { view.computeRotation(it, position) },
                color = mode.color
            )
        )
    }
}

/**
 * Only the delete flag is set beside the ids; transmit decides whether peers are told, and
 * completeDrivenDrop passes false so a discarded drop never leaves the device.
 */
internal fun delete(
    localSenderId: AnnotationSenderId,
    annotationId: AnnotationId,
    transmit: Boolean
) = AnnotationCommand(
    transmit = transmit,
    requiresSuccess = true,
    parameters = AnnotationParameters(
        senderId = localSenderId,
        annotationId = annotationId,
        delete = true
    )
)

/**
 * Angle of the drag in whole degrees, from atan2 of the y and x differences in the coordinates
 * xFor and yFor give for this view. For example, a start at (100, 100) and a current point at
 * (100, 200) give atan2(100, 0), which is 90.
 */
private fun View.computeRotation(source: AnnotationPosition, dest: AnnotationPosition) =
    AnnotationRotation(
        Math.toDegrees(atan2(dest.yFor(this) - source.yFor(this), dest.xFor(this) - source.xFor(this)).toDouble())
            .roundToInt()
    )

// Scale is the drag distance relative to the resource width beyond its hot point
private fun View.computeScale(source: AnnotationPosition, dest: AnnotationPosition, setting: Setting): AnnotationScale {
    // Euclidean distance between the start and the current point, in the units xFor and yFor
    // return.
    val distance = sqrt((dest.xFor(this) - source.xFor(this)).pow(2) + (dest.yFor(this) - source.yFor(this)).pow(2))
    // For width 200 and hotPointX 0.5 this length is 100, so a drag of 150 yields the ratio 1.5
    // handed to AnnotationScale.fromView.
    val gestureLength = setting.width * (1 - setting.hotPointX)
    return AnnotationScale.fromView(this, (distance / gestureLength).toFloat())
}
