package com.selberel.data.model.contentful.support

import com.contentful.vault.BaseFields

/**
 * Field-name keys shared by the model helper's FieldMeta entries and setField.
 */
object `SubCollectionMedia$Fields` : BaseFields() {
    const val ENTRY_TITLE = "entryTitle"
    const val MEDIA_ASSETS = "mediaAssets"
}
