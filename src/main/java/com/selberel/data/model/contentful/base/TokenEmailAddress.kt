/*
 * Holds an email address entry's title, display text and configuration value, all defaulting to
 * empty strings.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.Resource

open class TokenEmailAddress(
    @JvmField
    var entryTitle: String = "",

    @JvmField
    var emailAddressDisplay: String = "",

    @JvmField
    var emailAddressConfiguration: String = ""
) : Resource()
