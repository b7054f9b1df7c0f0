/*
 * The Contentful locales the app's space stores (see SelbeRelSpace$$SpaceHelper), each with the
 * country it serves. Lookups that match nothing give DEFAULT (en-US).
 */
package com.selberel.data.model.contentful

enum class ContentfulLocaleEnum(val localeKey: String, val countryCode: String) {
    DEFAULT("en-US", "US"),
    EN_AU("en-AU", "AU"),
    EN_GB("en-GB", "GB");

    companion object {
        fun getLocaleByLocaleKey(localeKey: String): ContentfulLocaleEnum =
            values().firstOrNull { it.localeKey.equals(localeKey, true) } ?: DEFAULT
    }
}
