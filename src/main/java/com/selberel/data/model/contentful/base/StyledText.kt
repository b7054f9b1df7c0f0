/*
 * Holds a piece of text content together with its styling and colour, both stored as strings.
 * getColorValue and getStyleValue turn those strings into the Color and Styling enums. Unlike its
 * sibling models it is not Parcelable.
 */
package com.selberel.data.model.contentful.base

import com.contentful.vault.BaseFields
import com.contentful.vault.Resource
import java.util.Locale

open class StyledText() : Resource() {
    @JvmField
    var entryTitle: String = ""
    @JvmField
    var textStyling: String = ""
    @JvmField
    var textColor: String = ""
    @JvmField
    var content: String = ""

    constructor(
        entryTitle: String,
        textStyling: String,
        textColor: String,
        content: String
    ) : this() {
        this.entryTitle = entryTitle
        this.textStyling = textStyling
        this.textColor = textColor
        this.content = content
    }

    enum class Color {
        PRIMARY,
        BLACK,
        GREY,
        WHITE
    }

    enum class Styling {
        STRIKETHROUGH,
        SUPERSCRIPT,
        SUBSCRIPT
    }

    class Fields : BaseFields() {
        companion object {
            const val ENTRY_TITLE = "entryTitle"
            const val TEXT_STYLING = "textStyling"
            const val TEXT_COLOR = "textColor"
            const val CONTENT = "content"
        }
    }

    /**
     * Uppercases with Locale.ROOT so matching does not depend on the device locale; "grey" maps to
     * GREY, while a name with no enum constant, such as "red", throws IllegalArgumentException.
     */
    fun getColorValue(): Color {
        return Color.valueOf(textColor.uppercase(Locale.ROOT))
    }

    /**
     * Same conversion as getColorValue: "subscript" yields SUBSCRIPT, and an unknown name throws.
     */
    fun getStyleValue(): Styling {
        return Styling.valueOf(textStyling.uppercase(Locale.ROOT))
    }

}
