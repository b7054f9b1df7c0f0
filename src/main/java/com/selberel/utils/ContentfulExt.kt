/*
 * Extension helpers that turn content models into TextInfo. They prefer rich marketing text when
 * it is present and fall back to the plain copy otherwise.
 */
package com.selberel.utils

import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.ViewAlert
import com.selberel.data.model.contentful.base.ViewBasic
import com.selberel.utils.providers.ResourceProvider
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

/**
 * If the receiver is null or has no rich text, this falls back to toTextInfo on a copy that may
 * itself be null.
 */
val CardMini?.copyInfo: TextInfo
    get() = this?.marketingCopy?.richText?.toRichTextInfo() ?: this?.copy.toTextInfo()

val ViewAlert?.bodyCopyInfo: TextInfo
    get() = this?.bodyMarketingCopy?.richText?.toRichTextInfo() ?: this?.bodyCopy.toTextInfo()

/**
 * This follows the same precedence as the ViewAlert version, reading the body fields instead.
 */
val ViewBasic?.bodyCopyInfo: TextInfo
    get() = this?.bodyMarketingCopy?.richText?.toRichTextInfo() ?: this?.bodyCopy.toTextInfo()

fun TextInfo.justText(resourceProvider: ResourceProvider) =
    this.getString(resourceProvider)
