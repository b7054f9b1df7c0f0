/*
 * Field ids for textField, serving as FieldMeta id and name, as the entryTitle column name and as
 * the keys setField compares against.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `TextField$Fields`: BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val TITLE = "title"
        const val SUBTITLE = "subtitle"
        const val PLACEHOLDER = "placeholder"
        const val BUTTON = "button"
        const val ERRORS = "errors"
    }
}
