/*
 * Lets an annotation take new message text and text position.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import com.lanmezo.advancedannotations.domain.drawer.TextParameters

interface SetText {
  fun set(text: TextParameters)
}
