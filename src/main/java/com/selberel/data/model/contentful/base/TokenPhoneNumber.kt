/*
 * Holds a phone number entry. The number is kept as a display string and a separate configuration
 * string, and every field defaults to empty. Fields names the keys that its model helper uses.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource

open class TokenPhoneNumber
constructor(
        @JvmField var entryTitle: String = "",
        @JvmField var phoneNumberDisplay: String = "",
        @JvmField var phoneNumberConfiguration: String = "") : Resource() {

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val PHONE_NUMBER_DISPLAY = "phoneNumberDisplay"
            const val PHONE_NUMBER_CONFIGURATION = "phoneNumberConfiguration"
        }

    }
}
