/*
 * Selects which intent, if any, a rich-text span fires when tapped.
 */
package com.selberel.data.model.contentful.base.richtext

enum class ClickableType {
    EMAIL_ADDRESS, // uses ACTION_SENDTO
    URI, // uses ACTION_VIEW
    NO_CLICK, // NO click listener
    PHONE_NUMBER // uses ACTION_DIAL
}
