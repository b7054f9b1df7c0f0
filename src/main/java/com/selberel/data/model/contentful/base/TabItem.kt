/*
 * Holds a tab's entry title, tab title and icon asset, each null until assigned.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.Asset
import com.contentful.vault.Resource

open class TabItem(
        @JvmField var entryTitle: String? = null,
        @JvmField var tabTitle: String? = null,
        @JvmField var tabIcon: Asset? = null) : Resource()
