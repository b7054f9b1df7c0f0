/*
 * Holds a support tab screen's titles, its CardMini primary links, and its SubCollectionBlog list
 * under the property SupportContent. All are nullable and set by ScreenSupportTab$$ModelHelper.
 */
package com.selberel.data.model.contentful.support

import com.contentful.vault.Resource
import com.selberel.data.model.contentful.base.CardMini

open class ScreenSupportTab(
        @JvmField var entryTitle: String? = null,
        @JvmField var title: String? = null,
        @JvmField var primaryLinks: List<CardMini>? = null,
        @JvmField var SupportContent: List<SubCollectionBlog>? = null
) : Resource()
