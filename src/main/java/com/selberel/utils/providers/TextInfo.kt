/*
 * Describes UI text by its source (fixed text, string or plural resources, rich text or a
 * microcopy ID) as a serializable value. Two getString overloads resolve it: a composable one and
 * one reading a Context's resources. Each overload supports different cases, and any unsupported
 * case throws.
 */
package com.selberel.utils.providers

import android.content.Context
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import java.io.Serializable

sealed class TextInfo : Serializable {

    class RichTextString(val richText: String?) : TextInfo()
    class ContentfulId(val microCopyId: String) : TextInfo()
    /**
     * These formatArgs are string resource IDs, not values. Each ID is resolved to its text first,
     * and those texts fill the placeholders in textRes in order.
     */
    class StringResource(
        @StringRes val textRes: Int,
        val formatArgs: Array<Int>? = null
    ) : TextInfo()

    /**
     * These formatArgs are literal strings, inserted as they stand. Only the Context overload of
     * getString handles this case; the composable one throws.
     */
    class FormattedStringResource(
        @StringRes val textRes: Int,
        val formatArgs: Array<String>? = null
    ) : TextInfo()

    class FixedString(val text: String?) : TextInfo() {
        override fun isEmpty(): Boolean {
            return text.isNullOrEmpty()
        }
    }

    class PluralResource(
        @PluralsRes val pluralRes: Int,
        val pluralQuantity: Int = 0,
        val formatArgs: Array<Any>? = null
    ) : TextInfo()

    /**
     * Only FixedString overrides this, so every resource-backed case reports non-empty even when
     * its resolved text would be blank.
     */
    open fun isEmpty(): Boolean {
        return false
    }

    @Composable
    @Throws(Exception::class)
    fun getString(): String = when (this) {
        is FixedString -> text.orEmpty()
        is StringResource -> formatArgs?.let {
            stringResource(id = textRes, *it.map { res -> stringResource(res) }.toTypedArray())
        } ?: stringResource(id = textRes)
        is PluralResource -> formatArgs?.let {
            pluralStringResource(pluralRes, pluralQuantity, *it)
        } ?: pluralStringResource(pluralRes, pluralQuantity)
        else -> throw Exception("Can't provide a string")
    }

    fun getString(context: Context): String = when (this) {
        is FixedString -> text.orEmpty()
        is StringResource -> formatArgs?.let {
            context.resources.getString(
                textRes,
                *it.map { res -> context.resources.getString(res) }.toTypedArray()
            )
        } ?: context.resources.getString(textRes)
        is FormattedStringResource -> formatArgs?.let {
            context.resources.getString(
                textRes,
                *it
            )
        } ?: context.resources.getString(textRes)
        is PluralResource -> formatArgs?.let {
            context.resources.getQuantityString(
                pluralRes,
                pluralQuantity,
                *it
            )
        } ?: context.resources.getQuantityString(
            pluralRes,
            pluralQuantity
        )
        else -> throw Exception("Can't provide a string")
    }

    companion object {
        val EMPTY = "".toTextInfo()
    }
}
