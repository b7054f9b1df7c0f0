/*
 * Pairs annotation parameters with flags for whether to transmit them and whether to display them.
 */
package com.lanmezo.advancedannotations.domain.drawer

data class AnnotationCommand(
        val transmittable: Boolean,
        val displayed: Boolean,
        val parameters: AnnotationParameters
)
