/*
 * Pairs annotation parameters with flags for whether to transmit them and whether to display them.
 */
package com.lanmezo.advancedannotations.domain.drawer

data class AnnotationCommand(
        val transmit: Boolean,
        val requiresSuccess: Boolean,
        val parameters: AnnotationParameters
)
