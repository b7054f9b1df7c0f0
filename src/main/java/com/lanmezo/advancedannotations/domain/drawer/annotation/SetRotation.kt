/*
 * Lets an annotation take a new rotation.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import com.lanmezo.advancedannotations.domain.drawer.AnnotationRotation

interface SetRotation {
  fun set(rotation: AnnotationRotation)
}
