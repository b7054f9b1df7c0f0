/*
 * Holds the optionText field id as a constant equal to the helper's registration.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `FormOption$Fields` : BaseFields() {

    companion object {
        const val OPTION_TEXT = "optionText"
    }
}
