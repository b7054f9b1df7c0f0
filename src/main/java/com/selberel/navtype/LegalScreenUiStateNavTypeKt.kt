/*
 * Shared LegalScreenUiStateNavType instance, backed by the library's default Serializable route
 * serializer.
 */
@file:JvmName("LegalScreenUiStateNavTypeKt")

package com.selberel.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

val legalScreenUiStateNavType =
    LegalScreenUiStateNavType(DefaultSerializableNavTypeSerializer())
