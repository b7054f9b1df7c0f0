package com.selberel.data.model.contentful.support

import com.contentful.vault.BaseFields

/**
 * Field-name keys for ScreenSupportTab; SUPPORT_CONTENT keeps the upper-case "SupportContent" so
 * it matches the property name.
 */
class `ScreenSupportTab$Fields` : BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val TITLE = "title"
        const val PRIMARY_LINKS = "primaryLinks"
        const val SUPPORT_CONTENT = "SupportContent"
    }
}
