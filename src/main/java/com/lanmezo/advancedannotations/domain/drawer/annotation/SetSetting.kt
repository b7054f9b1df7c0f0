/*
 * Lets an annotation switch to a different Setting.
 */
package com.lanmezo.advancedannotations.domain.drawer.annotation

import com.lanmezo.advancedannotations.domain.settings.Setting

interface SetSetting {
  fun set(setting: Setting)
}
