/*
 * Holds one FAQ sub-collection entry as a Vault Resource, with two titles and a list of FAQ items.
 */
package com.selberel.data.model.contentful.support

import com.contentful.vault.Resource

class SubCollectionFAQ(
    @JvmField var entryTitle: String? = null,
    @JvmField var collectionTitle: String? = null,
    @JvmField var faQ: List<FAQ>? = null
) : Resource()
