/*
 * Shared BlogInfoNavType instance, backed by the library's default Parcelable serializer built for
 * the BlogInfo class.
 */
@file:JvmName("BlogInfoNavTypeKt")

package com.selberel.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.selberel.ui.welcome.smilemaker.waitingroom.blog.BlogInfo

val blogInfoNavType = BlogInfoNavType(DefaultParcelableNavTypeSerializer(BlogInfo::class.java))
