/*
 * Pairs a text message with the annotation position it belongs at.
 */
package com.lanmezo.advancedannotations.domain.drawer

data class TextParameters(
    val position: AnnotationPosition,
    val message: String
)
