/*
 * Lets an annotation take a new color.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import com.lanmezo.advancedannotations.domain.drawer.AnnotationColor

interface SetColor {
  fun set(color: AnnotationColor)
}
