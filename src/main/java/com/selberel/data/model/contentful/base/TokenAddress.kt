/*
 * Holds an address entry's title and full text, both defaulting to empty strings.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.Resource

open class TokenAddress(
    @JvmField
    var entryTitle: String = "",

    @JvmField
    var fullAddress: String = ""
) : Resource() {
}
