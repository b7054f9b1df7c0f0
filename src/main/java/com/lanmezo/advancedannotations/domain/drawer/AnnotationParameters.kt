/*
 * Holds the sender and target id, plus optional fields that stay null when absent. By default a
 * command is neither local nor a deletion unless those flags are set.
 */
package com.lanmezo.advancedannotations.domain.drawer

data class AnnotationParameters(
        val senderId: AnnotationSenderId,
        val isLocal: Boolean = false,
        val annotationId: AnnotationId,
        val delete: Boolean = false,
        val resourceId: ResourceId? = null,
        val position: AnnotationPosition? = null,
        val line: AnnotationPosition? = null,
        val scale: AnnotationScale? = null,
        val rotation: AnnotationRotation? = null,
        val color: AnnotationColor? = null,
        val text : TextParameters? = null
)
