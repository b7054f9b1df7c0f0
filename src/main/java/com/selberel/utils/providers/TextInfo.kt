/*
 * Describes UI text by its source (fixed text, string or plural resources, rich text or a
 * microcopy ID) as a serializable value. Two getString overloads resolve it: a composable one and
 * one reading a Context's resources. Each overload supports different cases, and any unsupported
 * case throws.
 *
 * Turns a nullable TextInfo into a String and binds it to views through data binding adapters.
 * getString with a ResourceProvider resolves ContentfulId through micro copy and reads rich and
 * fixed strings directly. Every other variant goes to TextInfo's own context-based getString. The
 * deprecated converters wrap raw Ints, Strings or MarketingCopy in TextInfo variants. The adapters
 * resolve with the view's own context and, depending on the attribute, keep, clear or hide the
 * view when no text results.
 */
package com.selberel.utils.providers

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import com.selberel.data.model.contentful.base.MarketingCopy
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
        @Suppress("DEPRECATION")
        val EMPTY = "".toTextInfo()
    }
}

/**
 * Gives callers a non-null value by substituting TextInfo.EMPTY for null.
 */
fun TextInfo?.orEmpty(): TextInfo = this ?: TextInfo.EMPTY
/**
 * Null also counts as empty, so callers need no separate null check.
 */
fun TextInfo?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

/**
 * Null is handled first and yields an empty string rather than null. A variant not matched by the
 * listed types falls through to the context-based getString.
 */
fun TextInfo?.getString(resourceProvider: ResourceProvider): String = when {
    this == null -> ""
    // Micro copy ids are resolved only through the provider, never through the context.
    this is TextInfo.ContentfulId -> resourceProvider.getStringFromMicroCopy(this.microCopyId)
    this is TextInfo.RichTextString -> this.richText ?: ""
    // A FixedString holding null resolves to "", the same as a null TextInfo.
    this is TextInfo.FixedString -> this.text ?: ""
    else -> getString(resourceProvider.context)
}

@Deprecated(
    "Would discourage further usage of this function, since it is not bound to the resources, so merely the fact that the some value is Int should not push one into using this function. Use StringResource/FormattedStringResource/PluralResource class constructor instead",
    ReplaceWith("StringResource/FormattedStringResource/PluralResource")
)
/**
 * Wraps the id without checking that it names a string resource.
 */
fun @receiver:StringRes Int.toTextInfo() = TextInfo.StringResource(this)

@Deprecated(
    "Would discourage further usage of this function, since it is not bound to the resources, so merely the fact that the some value is Int should not push one into using this function. Use StringResource/FormattedStringResource/PluralResource class constructor instead",
    ReplaceWith("StringResource/FormattedStringResource/PluralResource")
)
/**
 * The quantity and formatArgs are passed through unchanged, and formatArgs defaults to null.
 */
fun @receiver:PluralsRes Int.pluralToTextInfo(pluralQuantity: Int, formatArgs: Array<Any>? = null) =
    TextInfo.PluralResource(this, pluralQuantity, formatArgs)

@Deprecated(
    "Would discourage further usage of this function, since it is not bound to the resources, so merely the fact that the some value is String should not push one into using this function. Use ContentfulId class constructor instead",
    ReplaceWith("ContentfulId")
)
fun String.entryIdToTextInfo() = TextInfo.ContentfulId(this)

@Deprecated(
    "Would discourage further usage of this function, since it is not bound to the resources, so merely the fact that the some value is String should not push one into using this function. Use FixedString class constructor instead",
    ReplaceWith("FixedString")
)
fun String?.toTextInfo(): TextInfo.FixedString = TextInfo.FixedString(this)

@Deprecated(
    "Would discourage further usage of this function, since it is not bound to the resources, so merely the fact that the some value is String should not push one into using this function. Use RichTextString class constructor instead",
    ReplaceWith("RichTextString")
)
fun String?.toRichTextInfo(): TextInfo.RichTextString = TextInfo.RichTextString(this)

@Deprecated(
    "Would discourage further usage of this function, since it is not bound to the resources, so merely the fact that the some value is MarketingCopy should not push one into using this function. Use RichTextString class constructor instead",
    ReplaceWith("RichTextString")
)
/**
 * A null MarketingCopy gives RichTextString(null), which getString later turns into "".
 */
fun MarketingCopy?.toRichTextInfo(): TextInfo.RichTextString =
    TextInfo.RichTextString(this?.richText)

/**
 * contentDescription is set to the same string, so accessibility services read the displayed text.
 * If info is null, or its getString(context) gives null, the view keeps its previous text.
 */
@BindingAdapter("android:text")
fun TextView.setText(info: TextInfo?) {
    info?.getString(context)?.let {
        text = it
        contentDescription = it
    }
}

@BindingAdapter("android:hint")
fun TextView.setHint(info: TextInfo?) {
    // As with setText, a null result leaves the current hint untouched.
    info?.getString(context)?.let { hint = it }
}

/**
 * An overload for TextInputLayout, which shows its own hint rather than the inner field's.
 */
@BindingAdapter("android:hint")
fun TextInputLayout.setHint(info: TextInfo?) {
    info?.getString(context)?.let { hint = it }
}

@BindingAdapter("optionalText")
fun TextView.optionalText(content: String?) {
    // Text is always assigned, even when it is null.
    text = content
    // The view shows only when there is a non-whitespace character. For example, "  " is still set
    // as text, but the view is hidden.
    isVisible = content.isNullOrBlank().not()
}

@BindingAdapter("optionalText")
fun TextView.optionalText(info: TextInfo?) {
    // Blank strings are treated like null, so whitespace-only content hides the view.
    val text = info?.getString(context)?.takeIf { it.isNotBlank() }
    if (text != null) {
        this.text = text
        contentDescription = text
        visibility = View.VISIBLE
    } else {
        // Text and description are cleared rather than left at their old values, and GONE also
        // frees the view's layout space.
        this.text = null
        contentDescription = null
        visibility = View.GONE
    }
}

@BindingAdapter("nullableText")
fun TextView.nullableText(info: TextInfo?) {
    // Resolves text the same way as optionalText, but visibility is never changed.
    val text = info?.getString(context)?.takeIf { it.isNotBlank() }
    if (text != null) {
        this.text = text
        contentDescription = text
    } else {
        // Null or blank content clears both text and description.
        this.text = null
        contentDescription = null
    }
}
