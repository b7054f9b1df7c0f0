/*
 * Holds the single field id, copy, used by the model helper.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `MicroCopy$Fields` : BaseFields() {
    companion object {
        const val COPY = "copy"
    }
}
