/*
 * Reads the 'N' instruction holding the resource id.
 */
package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.domain.drawer.ResourceId

internal class ResourceParser : InstructionParser<ResourceId>(
  delimiter = ResourceInstruction
) {

  companion object {
    const val ResourceInstruction = 'N'
  }

  /**
   * "N12P1_2" gives ResourceId(12) and consumes 3; an empty number throws, and the whole message
   * is rejected.
   */
  override fun parseComponent(string: String): Int {
    val resourceIdString = string.substring(1).getNextDigits()
    setValue(ResourceId(resourceIdString.toInt()))
    return 1 + resourceIdString.length
  }
}
