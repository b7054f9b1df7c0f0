/*
 * Holds one Contentful Vault entry of the sectionYotpo content type: two plain text fields,
 * entryTitle and yotpoConnector, kept in table columns, and one nullable link to marketing copy
 * that the model helper sets by field id.
 */
package com.selberel.data.model.contentful.smilemaker

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.MarketingCopy

class SectionYotpo constructor(
    @JvmField
    var entryTitle: String? = null,
    /** Field type: Link */
    @JvmField
    var marketingCopyReference: MarketingCopy? = null,
    @JvmField
    var yotpoConnector: String? = null
) : Resource() {

    /** Names of fields that are part of this Content Type */
    object Fields : BaseFields() {
        const val ENTRY_TITLE = "entryTitle"
        const val MARKETING_COPY_REFERENCE = "marketingCopyReference"
        const val YOTPO_CONNECTOR = "yotpoConnector"
    }
}
