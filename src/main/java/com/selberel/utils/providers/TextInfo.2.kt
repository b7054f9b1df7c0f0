/*
 * Turns a nullable TextInfo into a String and binds it to views through data binding adapters.
 * getString with a ResourceProvider resolves ContentfulId through micro copy and reads rich and
 * fixed strings directly. Every other variant goes to TextInfo's own context-based getString. The
 * deprecated converters wrap raw Ints, Strings or MarketingCopy in TextInfo variants. The adapters
 * resolve with the view's own context and, depending on the attribute, keep, clear or hide the
 * view when no text results.
 */
package com.selberel.utils.providers

import android.view.View
import android.widget.TextView

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout
import com.selberel.data.model.contentful.base.MarketingCopy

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
