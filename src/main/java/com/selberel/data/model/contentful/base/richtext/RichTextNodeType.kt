/*
 * Maps raw nodeType strings to node kinds by comparing them with each constant's key.
 */
package com.selberel.data.model.contentful.base.richtext

enum class RichTextNodeType(private val key: String) {
    Heading("heading"),
    Text("text"),
    Paragraph("paragraph"),
    HyperLink("hyperlink"),
    ListItem("list-item"),
    UnorderedList("unordered-list"),
    EmbeddedEntryInline("embedded-entry-inline"),
    Unknown("unknown")
    ;

    companion object {
        // Any key containing "heading" (e.g. "heading-2") maps to Heading
        fun findByKey(key: String): RichTextNodeType =
            if (key.contains(Heading.key)) {
                Heading
            } else {
                // Other keys need an exact, case-sensitive match, so "ordered-list" gives Unknown,
                // not UnorderedList.
                values().find { it.key == key } ?: Unknown
            }
    }
}
