/*
 * Field-name constants the model helper uses both as FieldMeta ids and as setField keys.
 */
package com.selberel.data.model.contentful.support

import com.contentful.vault.BaseFields

object `SubCollectionFAQ$Fields` : BaseFields() {
    const val ENTRY_TITLE = "entryTitle"
    const val COLLECTION_TITLE = "collectionTitle"
    const val FA_Q = "faQ"
}
