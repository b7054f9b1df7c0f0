/*
 * Holds a legal document's five text fields as a Vault resource; unlike the other models here, it
 * is not Parcelable.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.Resource

open class LegalDocument(
    @JvmField var entryTitle: String? = null,
    @JvmField var title: String? = null,
    @JvmField var header: String? = null,
    @JvmField var bodyCopy: String? = null,
    @JvmField var lastModifiedDate: String? = null
) : Resource()
