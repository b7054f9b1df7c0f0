/*
 * Holds a link entry's title, URL and display text, each defaulting to empty.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.Resource

open class TokenLink(
    @JvmField
    var entryTitle: String = "",

    @JvmField
    var url: String = "",

    @JvmField
    var textToDisplay: String = ""
) : Resource()
