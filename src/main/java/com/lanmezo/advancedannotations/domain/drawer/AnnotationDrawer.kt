/*
 * Draws the annotations of a call over its view.
 */
package com.lanmezo.advancedannotations.domain.drawer

interface AnnotationDrawer {
    /** Removes every annotation and stops listening. */
    fun clear()
}
