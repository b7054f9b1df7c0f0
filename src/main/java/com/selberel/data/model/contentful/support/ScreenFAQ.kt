/*
 * Holds a screen's titles and its list of SubCollectionFAQ entries, all nullable and filled by
 * ScreenFAQ$$ModelHelper.
 */
package com.selberel.data.model.contentful.support

import com.contentful.vault.Resource

open class ScreenFAQ(
        @JvmField var entryTitle: String? = null,
        @JvmField var title: String? = null,
        @JvmField var faqCollections: List<SubCollectionFAQ>? = null
) : Resource()
