/*
 * Holds one text entry synced by the Contentful Vault library. Its Fields constants name the two
 * keys that its model helper stores and sets.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class TokenMessaging
constructor(
        @JvmField var entryTitle: String = "",
        @JvmField var text: String = "") : Resource() {

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val TEXT = "text"
        }
    }

}
