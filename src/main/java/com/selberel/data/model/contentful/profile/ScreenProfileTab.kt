/*
 * Holds a profile tab entry stored by Contentful Vault; Fields gives the field keys its model
 * helper matches on when filling it.
 */
package com.selberel.data.model.contentful.profile

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.MicroCopy

open class ScreenProfileTab(

    @JvmField var entryTitle: String? = null,
    @JvmField var title: String? = null,
    @JvmField var microCopy: List<MicroCopy>? = null,
    @JvmField var miniCard: CardMini? = null

) : Resource() {

    /**
     * The first item whose remote id equals id wins; the result is null if the list is null or
     * nothing matches.
     */
    fun getMicroCopyById(id: String): String? {
        return microCopy?.find { it.remoteId() == id }?.copy
    }

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val TITLE = "title"
            const val MINI_CARD = "miniCard"
            const val MICRO_COPY = "microCopy"
        }
    }
}
