/*
 * Field ids for tabItem, used as FieldMeta id and name, as SQL column names and as setField keys.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields

class `TabItem$Fields` : BaseFields() {
    companion object {
        const val ENTRY_TITLE = "entryTitle"
        const val TAB_TITLE = "tabTitle"
        const val TAB_ICON = "tabIcon"
    }
}
