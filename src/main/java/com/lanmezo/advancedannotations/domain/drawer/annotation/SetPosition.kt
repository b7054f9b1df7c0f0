/*
 * Lets an annotation move to a new position.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition

interface SetPosition {
  fun set(position: AnnotationPosition)
}
