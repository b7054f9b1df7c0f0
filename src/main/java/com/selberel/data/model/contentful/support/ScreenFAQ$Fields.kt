/*
 * Field-name keys for ScreenFAQ; the two text keys equal the column names in
 * ScreenFAQ$$ModelHelper's CREATE TABLE statement.
 */
package com.selberel.data.model.contentful.support

import com.contentful.vault.BaseFields

class `ScreenFAQ$Fields` : BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val TITLE = "title"
        const val FAQ_COLLECTIONS = "faqCollections"
    }
}
