/*
 * Holds a progress tab entry for Contentful Vault: titles, a navigation sub-collection, a progress
 * wheel labels sub-collection, a list of treatment details and a mini card.
 */
package com.selberel.data.model.contentful.progress

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.SubCollectionMicroCopy
import com.selberel.data.model.contentful.base.TreatmentDetails

open class ScreenProgressTab(

    @JvmField var entryTitle: String? = null,
    @JvmField var title: String? = null,
    @JvmField var navigation: SubCollectionMicroCopy? = null,
    @JvmField var progressWheelLabels: SubCollectionMicroCopy? = null,
    @JvmField var planDetails: List<TreatmentDetails>? = null,
    @JvmField var miniCard: CardMini? = null

) : Resource() {

    /**
     * Each value serves as both the field id and the name in the model helper's metadata, and as
     * the key its setField matches.
     */
    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val TITLE = "title"
            const val NAVIGATION = "navigation"
            const val PROGRESS_WHEEL_LABELS = "progressWheelLabels"
            const val PLAN_DETAILS = "planDetails"
            const val MINI_CARD = "miniCard"
        }
    }
}
