/*
 * Maps mark keys in rich-text data to styles, and any unmatched key falls back to Bold.
 */
package com.selberel.data.model.contentful.base.richtext

enum class RichTextMarkType(val key: String) {
    Bold("bold"),
    Italic("italic"),
    Underline("underline");

    companion object {
        fun findByKey(key: String): RichTextMarkType {

            return values().firstOrNull { type ->
                type.key == key
            } ?: Bold
        }
    }
}
