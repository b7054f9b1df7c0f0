/*
 * Exposes one string constant through a companion object for shared use.
 */
package com.selberel.ui.alignerscheckin.util

/**
 * Util class for Aligners Check-in feature
 */
class CheckinUtil {
    companion object {
        const val CONTENTFUL_ID = "contentfulId"
    }
}
