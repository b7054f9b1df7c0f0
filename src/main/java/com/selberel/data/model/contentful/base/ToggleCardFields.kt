/*
 * Holds ToggleCard's field ids as constants, each equal to the id the ModelHelper gives FieldMeta
 * and the name setField matches, next to the base fields inherited from BaseFields.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `ToggleCard$Fields` : BaseFields() {
  companion object {
    const val HEADER : String = "header"
    const val TOGGLE_HEADERS : String = "toggleHeaders"
    const val BODY_COPY : String = "bodyCopy"
    const val WEAR_TIME : String = "wearTime"
    const val TREATMENT_TIME : String = "treatmentTime"
    const val PRICING : String = "pricing"
    const val PRICING_DISCLAIMER_COPY : String = "pricingDisclaimerCopy"
    const val BUTTON : String = "button"
  }
}
