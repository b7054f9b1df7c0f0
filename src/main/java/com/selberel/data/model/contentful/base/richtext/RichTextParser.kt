/*
 * Converts a key=value text dump of a rich-text tree into JSON, then lets Gson build a
 * RichTextModel from it. getJsonString walks richText one char at a time. partsRead tracks which
 * splitList entry begins at the current position, so the two counters must always advance
 * together. getNextStringValue looks ahead to gather values that contain delimiters, and parse
 * then drops empty top-level paragraphs.
 */
package com.selberel.data.model.contentful.base.richtext

import com.google.gson.Gson

class RichTextParser(fullRichText: String) {

    /**
     * Removes carriage returns and turns non-breaking spaces into spaces. Each ",," gains a space
     * between the commas, so that gap becomes a whitespace-only part for the blank-part branches.
     */
    private val richText =
        fullRichText.replace(CARRIAGE_RETURN, EMPTY)
            .replace(NBSP, SPACE)
            .replace("$COMMA$COMMA", "$COMMA $COMMA")

    /**
     * Dropping the empty strings that adjacent delimiters produce keeps splitList[i] equal to the
     * i-th run of non-delimiter characters.
     */
    private val splitList = richText.split(*delimiters.toCharArray())
        .filter { it.isNotEmpty() }
    private val totalChars = richText.length
    private val totalParts = splitList.size

    fun parse(): RichTextModel? {
        // Any failure, in conversion or in Gson, yields null instead of an exception.
        return try {
            val json = getJsonString()
            Gson().fromJson(json, RichTextModel::class.java).clearModel()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Filters only direct children of the root, so empty paragraphs nested deeper are kept.
     */
    private fun RichTextModel?.clearModel(): RichTextModel? {
        return this?.copy(
            content = this.content
                ?.filterNot {
                    it.isEmptyParagraph()
                }
        )
    }

    // Turns the "key=value" text form into JSON by quoting keys and values
    private fun getJsonString() =
        StringBuilder().run {
            var charsRead = 0
            var partsRead = 0
            // True only in the iteration right after an '=', because that branch uses continue to
            // skip the reset at the loop end.
            var afterEqual = false
            while (charsRead < totalChars) {
                val char = richText[charsRead]
                if (delimiters.contains(char)) {
                    // Handles a value that starts with a comma. For "value=, marks=[]" the
                    // look-ahead stops at once, so "" is written and then the comma is copied.
                    if (afterEqual && char == COMMA) {
                        val (value, charsReadToMatch, partsReadToMatch) = getNextStringValue(charsRead, partsRead)
                        if (charsReadToMatch != 0) {
                            append(value.enclosureWithDoubleQuotes())
                            charsRead += charsReadToMatch
                            partsRead += partsReadToMatch
                        } else {
                            append(EMPTY.enclosureWithDoubleQuotes())
                            append(char)
                            charsRead++
                        }
                    } else if (char == EQUAL) {
                        append(COLON)
                        charsRead++
                        afterEqual = true
                        continue
                    } else {
                        append(char)
                        charsRead++
                    }
                } else {
                    val part = splitList[partsRead]
                    val trim = part.trim()
                    // A whitespace-only part becomes an empty string value right after '=' and is
                    // dropped anywhere else.
                    if (trim.isEmpty()) {
                        append(if (afterEqual) "\"\"" else EMPTY)
                        charsRead += part.length
                        partsRead++
                    } else if (keywords.contains(trim)) {
                        append(trim.enclosureWithDoubleQuotes())
                        charsRead += part.length
                        partsRead++
                    } else {
                        // For "{nodeType=text, value=Hi, there, marks=[]}", keywords become quoted
                        // keys and '=' becomes ':'. "Hi, there" is read as one value, giving
                        // {"nodeType":"text","value":"Hi, there","marks":[]}.
                        val (value, charsReadToMatch, partsReadToMatch) = getNextStringValue(charsRead, partsRead)
                        append(value.enclosureWithDoubleQuotes())
                        charsRead += charsReadToMatch
                        partsRead += partsReadToMatch
                    }
                }
                afterEqual = false
            }
            toString()
        }

    private fun String.escapeDoubleQuotes() =
        replace("\\", "\\\\").replace(DOUBLE_QUOTE, "\\$DOUBLE_QUOTE")

    private fun String.enclosureWithDoubleQuotes() =
        "$DOUBLE_QUOTE$this$DOUBLE_QUOTE"

    // Reads a value that may itself contain delimiters, stopping at the next key or empty field
    private fun getNextStringValue(charsRead: Int, partsRead: Int): Triple<String, Int, Int> {
        var localCharsRead = charsRead
        var localPartsRead = partsRead
        val builder = StringBuilder()

        fun appendSinglePart(part: String) {
            builder.append(part.escapeDoubleQuotes())
            localCharsRead += part.length
            localPartsRead++
        }
        loop@ while (localCharsRead < totalChars) {
            val char = richText[localCharsRead]
            if (delimiters.contains(char)) {
                if (localPartsRead < totalParts) {
                    val part = splitList[localPartsRead]
                    val justDelimiters =
                        if (keywords.contains(part.trim())) {
                            // A keyword ends the value only when '=' follows it, which marks it as
                            // the next key. Otherwise it stays in the value as text.
                            val firstCharIndex = richText.indexOf(part, localCharsRead)
                            val lastCharIndex = firstCharIndex + part.length
                            when (richText[lastCharIndex]) {
                                EQUAL -> false
                                else -> true
                            }
                        } else if (part.trim().isEmpty()) {
                            // A blank run stays in the value only when a comma follows it, as with
                            // the space inserted between doubled commas.
                            val firstCharIndex = richText.indexOf(part, localCharsRead)
                            val lastCharIndex = firstCharIndex + part.length
                            when (richText[lastCharIndex]) {
                                COMMA -> true
                                else -> false
                            }
                        } else {
                            true
                        }
                    // A delimiter that does not end the value is copied into it unescaped; only
                    // parts go through escapeDoubleQuotes.
                    if (justDelimiters) {
                        localCharsRead++
                        builder.append(char)
                    } else {
                        break@loop
                    }
                } else {
                    // No parts remain, so the delimiters left are trailing brackets that the
                    // caller emits as structure.
                    break@loop
                }
            } else {
                appendSinglePart(splitList[localPartsRead])
            }
        }
        // Returns the text and the counts of chars and parts consumed; a char count of 0 tells the
        // caller nothing was read.
        return Triple(
            builder.toString(),
            localCharsRead - charsRead,
            localPartsRead - partsRead
        )
    }

    companion object {
        private const val CARRIAGE_RETURN = "\r"
        private const val LINE_FEED = "\n"
        private const val SPACE = " "
        private const val NBSP = "\u00A0"
        private const val EMPTY = ""
        private const val DOUBLE_QUOTE = "\""
        private const val COLON = ":"
        private const val OPEN_CURLY_BRACKET = '{'
        private const val CLOSE_CURLY_BRACKET = '}'
        private const val OPEN_SQUARE_BRACKET = '['
        private const val CLOSE_SQUARE_BRACKET = ']'
        private const val COMMA = ','
        private const val EQUAL = '='

        /**
         * Only these characters split richText. Spaces stay inside parts and are ignored only
         * where trim is applied.
         */
        private val delimiters = listOf(
            COMMA,
            EQUAL,
            OPEN_CURLY_BRACKET,
            CLOSE_CURLY_BRACKET,
            OPEN_SQUARE_BRACKET,
            CLOSE_SQUARE_BRACKET
        )

        /**
         * A part that trims to one of these is quoted as it stands in the main loop. In
         * getNextStringValue it ends a value when '=' follows it.
         */
        private val keywords = listOf(
            "data",
            "content",
            "marks",
            "type",
            "value",
            "nodeType",
            "uri",
            "target",
            "sys",
            "id",
            "type",
            "linkType"
        )
    }
}
