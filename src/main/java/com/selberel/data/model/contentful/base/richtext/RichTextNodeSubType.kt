/*
 * Groups nodes for RichTextModel.subType. Heading levels 1 to 6 map to Heading1 to Heading6, and
 * any other level, including 0, maps to Other.
 */
package com.selberel.data.model.contentful.base.richtext

enum class RichTextNodeSubType {
    Heading1,
    Heading2,
    Heading3,
    Heading4,
    Heading5,
    Heading6,
    List,
    Other
    ;

    companion object {
        fun getHeadingSubType(level: Int) =
            when (level) {
                1 -> Heading1
                2 -> Heading2
                3 -> Heading3
                4 -> Heading4
                5 -> Heading5
                6 -> Heading6
                else -> Other
            }
    }
}
