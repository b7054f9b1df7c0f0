/*
 * Tells whether an annotation came from the local side or from a remote sender with a numeric id.
 */
package com.lanmezo.advancedannotations.domain.drawer

sealed class AnnotationSenderId {
    object Local : AnnotationSenderId()
    data class Remote(val id: Int) : AnnotationSenderId()
}
