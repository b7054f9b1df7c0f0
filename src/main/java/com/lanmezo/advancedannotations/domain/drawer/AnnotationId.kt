/*
 * Targets either one annotation by number or all annotations; inc gives the next number.
 */
package com.lanmezo.advancedannotations.domain.drawer

sealed class AnnotationId {
    object All : AnnotationId()
    data class Specific(val id: Int) : AnnotationId() {
        operator fun inc() = Specific(id + 1)
    }
}
