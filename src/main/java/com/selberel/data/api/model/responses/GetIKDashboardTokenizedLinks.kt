/*
 * Carries a success flag and a list of typed tokenized links, with a lookup of one link by its
 * type.
 */
package com.selberel.data.api.model.responses

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetIKDashboardTokenizedLinks(
    var isSuccess: Boolean,
    var links: List<TokenizedLink>?
) : Parcelable {

    enum class LinkType(val type: String) {
        HISTORY_FORM("HISTORY_FORM"),
        PHOTO_ASSESSMENT_FORM("PHOTO_ASSESSMENT_FORM")
    }

    /**
     * Returns the link of the first entry whose type string equals type.type, or null when links
     * is null or nothing matches.
     */
    fun getLinkOf(type: LinkType): String? {
        return links?.find { it.type == type.type }?.link
    }
}
