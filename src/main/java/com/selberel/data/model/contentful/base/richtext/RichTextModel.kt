/*
 * Describes one node of a rich-text tree as Gson reads it. Raw fields stay strings, and the
 * nodeType, level and subType getters recompute typed views from nodeTypeRaw on every access.
 * Nodes nest through content, so a document, its paragraphs and their text runs all use this one
 * class.
 */
package com.selberel.data.model.contentful.base.richtext

import com.google.gson.annotations.SerializedName

data class RichTextModel(
    @SerializedName("data")
    var data: Data?,
    @SerializedName("content")
    val content: List<RichTextModel>?,
    @SerializedName("marks")
    val marks: List<Mark>?,
    @SerializedName("value")
    var value: String?,
    @SerializedName("nodeType")
    val nodeTypeRaw: String
) {
    val nodeType: RichTextNodeType
        get() {
            return RichTextNodeType.findByKey(nodeTypeRaw)
        }

    // Headings come as "heading-N"; the level is N, or 0 when missing
    val level: Int
        get() {
            return when (nodeType) {
                // For "heading-3" the split gives ["heading", "3"], so the level is 3. A bare
                // "heading" or a non-numeric suffix gives 0.
                RichTextNodeType.Heading -> nodeTypeRaw.split("-").getOrNull(1)?.toIntOrNull() ?: 0
                else -> 0
            }
        }

    val subType: RichTextNodeSubType
        get() {
            return when (nodeType) {
                // Parses the level the same way as level does. "heading-7" or "heading" falls
                // through getHeadingSubType to Other.
                RichTextNodeType.Heading -> RichTextNodeSubType.getHeadingSubType(
                    nodeTypeRaw.split("-")
                        .getOrNull(1)
                        ?.toIntOrNull()
                        ?: 0
                )
                RichTextNodeType.ListItem,
                RichTextNodeType.UnorderedList -> RichTextNodeSubType.List
                else -> RichTextNodeSubType.Other
            }
        }

    /**
     * True only for a paragraph with exactly one child, where that child is a text node whose
     * value is null or empty. A null content list fails the size check.
     */
    fun isEmptyParagraph() = nodeType == RichTextNodeType.Paragraph
            && content?.size == 1
            && content?.first()?.nodeType == RichTextNodeType.Text
            && content?.first()?.value.isNullOrEmpty()

    data class Data(
        @SerializedName("uri")
        var uri: String,
        @SerializedName("target")
        val target: Target
    ) {
        data class Target(
            @SerializedName("sys")
            val sys: Sys
        ) {
            data class Sys(
                @SerializedName("id")
                val id: String,
                @SerializedName("type")
                val type: String,
                @SerializedName("linkType")
                val linkType: String
            )
        }
    }

    data class Mark(
        @SerializedName("type")
        val typeRaw: String
    ) {
        val type: RichTextMarkType
            get() {
                return RichTextMarkType.findByKey(typeRaw)
            }
    }

}
