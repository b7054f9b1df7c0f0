/*
 * Builds AnnotationCommand values for standalone modes, where resource and scale are fixed in code
 * rather than taken from the mode: the pointer uses ResourceId(0) at scale 100, and a drop uses
 * ResourceId(1). Every command here is transmitted at once. There is no local preview step like
 * the one the driven drop uses.
 */
package com.lanmezo.advancedannotations.domain.event

import com.lanmezo.advancedannotations.domain.drawer.AnnotationCommand
import com.lanmezo.advancedannotations.domain.drawer.AnnotationId
import com.lanmezo.advancedannotations.domain.drawer.AnnotationParameters
import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.AnnotationScale
import com.lanmezo.advancedannotations.domain.drawer.AnnotationSenderId
import com.lanmezo.advancedannotations.domain.drawer.ResourceId
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector

/**
 * The pointer id is always 0, giving one pointer per sender, and requiresSuccess is false; only
 * the colour comes from the mode.
 */
internal fun createStandalonePointer(
    localSenderId: AnnotationSenderId,
    position: AnnotationPosition,
    mode: DrawingModeSelector.ModeConfiguration.StandalonePointer
) = AnnotationCommand(
    transmit = true,
    requiresSuccess = false,
    parameters = AnnotationParameters(
        senderId = localSenderId,
        annotationId = AnnotationId.Specific(0),
        resourceId = ResourceId(0),
        position = position,
        scale = AnnotationScale(100),
        color = mode.color
    )
)

/**
 * Only the position is set beside the ids, so pointer 0 moves without restating its resource,
 * scale or colour.
 */
internal fun moveStandalonePointer(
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
 * The first point goes in line. Further points come from addStandaloneLinePosition, which
 * builds identical parameters under the same annotation id.
 */
internal fun createStandaloneLine(
    localSenderId: AnnotationSenderId,
    annotationId: AnnotationId.Specific,
    position: AnnotationPosition,
    mode: DrawingModeSelector.ModeConfiguration.StandaloneDrawDrop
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

internal fun addStandaloneLinePosition(
    localSenderId: AnnotationSenderId,
    annotationId: AnnotationId.Specific,
    position: AnnotationPosition,
    mode: DrawingModeSelector.ModeConfiguration.StandaloneDrawDrop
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
 * Places the drop in one step at the release position, with no scale or rotation set. Lines and
 * drops share the StandaloneDrawDrop mode and differ only in the resourceId and in using position
 * instead of line.
 */
internal fun completeStandaloneDrop(
    localSenderId: AnnotationSenderId,
    annotationId: AnnotationId.Specific,
    position: AnnotationPosition,
    mode: DrawingModeSelector.ModeConfiguration.StandaloneDrawDrop
) = AnnotationCommand(
    transmit = true,
    requiresSuccess = true,
    parameters = AnnotationParameters(
        senderId = localSenderId,
        annotationId = annotationId,
        resourceId = ResourceId(1),
        position = position,
        color = mode.color
    )
)
