/*
 * Walks a parsed rich-text node tree recursively and appends styled text into a Compose
 * AnnotatedString.Builder that the caller owns and reads afterwards. Text, heading and paragraph
 * nodes push span styles around their children, and withStyle pops each one after the block, so
 * styles nest the same way the tree does. Hyperlinks and inline embedded entries also add string
 * annotations tagged with the clickable type, so a click handler can look up the data by character
 * range. Inline entries are resolved through the ResourceProvider. Styled text is re-parsed and
 * fed back into the same recursion, and any other resource is shown as link text. Margins and
 * paragraph styles are separate per-node lookups that a caller applies to each block.
 */
package com.selberel.theme.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.selberel.data.model.contentful.base.StyledText
import com.selberel.data.model.contentful.base.richtext.ClickableInfo
import com.selberel.data.model.contentful.base.richtext.ClickableType
import com.selberel.data.model.contentful.base.richtext.RichTextMarkType
import com.selberel.data.model.contentful.base.richtext.RichTextModel
import com.selberel.data.model.contentful.base.richtext.RichTextNodeSubType
import com.selberel.data.model.contentful.base.richtext.RichTextNodeType
import com.selberel.data.model.contentful.base.richtext.RichTextParser
import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.foundation.Sdc
import com.selberel.utils.providers.ResourceProvider

@Suppress("ComplexMethod", "NestedBlockDepth")
class RichTextConverterNew {

    companion object {
        private const val LINE_FEED = "\n"
    }

    /**
     * Appends node and its whole subtree in document order. An inner mark style merges over the
     * heading or paragraph style that wraps it. Throws RuntimeException when a hyperlink or list
     * item does not have exactly one child.
     */
    fun bindRichTextNodeToView(
        node: RichTextModel,
        annotatedStringBuilder: AnnotatedString.Builder,
        resourceProvider: ResourceProvider,
    ) {
        when (node.nodeType) {
            RichTextNodeType.Text -> {
                // Marks are folded into one SpanStyle, so a text node marked Bold and Italic gets
                // weight Bold and style Italic at the same time.
                annotatedStringBuilder.withStyle(getMarkStyle(node.marks)) {
                    // Drop a trailing line feed from the text value
                    append((node.value.toString()).removeSuffix(LINE_FEED))
                }
            }

            RichTextNodeType.Heading -> {
                annotatedStringBuilder.withStyle(getFontStyle(node)) {
                    node.content.orEmpty().forEach { child ->
                        bindRichTextNodeToView(child, this, resourceProvider)
                    }
                }
            }

            RichTextNodeType.HyperLink -> {
                // Null content also fails this check, because a null size is not equal to 1, so a
                // link with no children throws rather than returning.
                if (node.content?.size != 1) throw RuntimeException("HyperLink should have exactly 1 child (text)")
                val content = node.content?.firstOrNull() ?: return

                annotatedStringBuilder.withStyle(getLinkStyle(ClickableType.URI)) {
                    val clickableInfo = ClickableInfo(
                        type = ClickableType.URI,
                        data = node.data?.uri,
                    )
                    // start is read before the child is appended, so the annotation covers exactly
                    // the link text. For example, if the length is 10 and the child is "here", the
                    // annotation spans 10 to 14.
                    val start = length
                    bindRichTextNodeToView(content, this, resourceProvider)
                    addLinkTag(start, clickableInfo)
                }
            }

            // Every item, including the last, ends with a line feed, so a list always leaves a
            // trailing newline after itself.
            RichTextNodeType.UnorderedList -> {
                node.content?.forEach { child ->
                    // bullet, tab, paragraph, line-feed
                    annotatedStringBuilder.append("\u2022")
                    annotatedStringBuilder.append("\t")
                    bindRichTextNodeToView(child, annotatedStringBuilder, resourceProvider)
                    annotatedStringBuilder.append(LINE_FEED)
                }
            }

            RichTextNodeType.Paragraph -> {
                node.content?.forEach { child ->
                    annotatedStringBuilder.withStyle(getFontStyle(node)) {
                        bindRichTextNodeToView(child, annotatedStringBuilder, resourceProvider)
                    }
                }
            }

            RichTextNodeType.ListItem -> {
                if (node.content?.size != 1) throw RuntimeException("ListItem should have exactly 1 child (paragraph)")
                val content = node.content?.firstOrNull() ?: return
                bindRichTextNodeToView(content, annotatedStringBuilder, resourceProvider)
            }

            RichTextNodeType.EmbeddedEntryInline -> {
                val id = node.data?.target?.sys?.id
                val resourceOrStyled = resourceProvider.fetchTokenType(id)
                // A StyledText result is rendered as nested rich text. Any other result goes
                // through ClickableInfo.fromResource and is appended only when it has text, so an
                // entry without text adds nothing.
                if (resourceOrStyled is StyledText) {
                    addStyledText(resourceOrStyled, annotatedStringBuilder, resourceProvider)
                } else {
                    val clickableInfo = resourceOrStyled?.let { ClickableInfo.fromResource(it) }
                    if (clickableInfo?.text != null) {
                        annotatedStringBuilder.withStyle(getLinkStyle(clickableInfo.type)) {
                            val start = length
                            append(clickableInfo.text ?: "")
                            addLinkTag(start, clickableInfo)
                        }
                    }
                }
            }

            else -> {
                // Any node type not handled above appends this fixed marker in place of its
                // content.
                annotatedStringBuilder.append("#######")
            }
        }
    }

    /**
     * Parses styledText.content and renders only the first top-level node; when the parse result
     * or its content is null or empty, nothing is appended. The colour comes from getColorValue and
     * exactly one styling is then layered on top, so GREY with SUPERSCRIPT gives textSecondary
     * raised on a superscript baseline.
     */
    private fun addStyledText(
        styledText: StyledText,
        annotatedStringBuilder: AnnotatedString.Builder,
        resourceProvider: ResourceProvider,
    ) {
        val content = RichTextParser(styledText.content).parse()?.content
        val richTextModel = content?.firstOrNull() ?: return
        val textColor = when (styledText.getColorValue()) {
            StyledText.Color.PRIMARY -> SmileColors.primary
            StyledText.Color.BLACK -> SmileColors.textPrimary
            StyledText.Color.GREY -> SmileColors.textSecondary
            StyledText.Color.WHITE -> SmileColors.textWhite
        }
        var style = SpanStyle(
            color = textColor,
        )
        // This when has no else branch, so every Styling value must map to exactly one decoration
        // or baseline shift.
        style = when (styledText.getStyleValue()) {
            StyledText.Styling.STRIKETHROUGH -> style.copy(
                textDecoration = TextDecoration.LineThrough,
            )

            StyledText.Styling.SUPERSCRIPT -> style.copy(
                baselineShift = BaselineShift.Superscript,
            )

            StyledText.Styling.SUBSCRIPT -> style.copy(
                baselineShift = BaselineShift.Subscript,
            )
        }
        annotatedStringBuilder.withStyle(style) {
            bindRichTextNodeToView(richTextModel, this, resourceProvider)
        }
    }

    /**
     * Top padding for a block node. The first block always gets spacing_0 whatever its type. After
     * that, text gets 24, headings and lists get 16, paragraphs get 8, and every other type gets
     * zero.
     */
    fun getMargins(
        node: RichTextModel,
        isFirst: Boolean,
    ): PaddingValues {
        return if (isFirst) {
            PaddingValues(top = Sdc.spacing.spacing_0)
        } else {
            when (node.nodeType) {
                RichTextNodeType.Text -> PaddingValues(top = Sdc.spacing.spacing_24)
                RichTextNodeType.Heading -> PaddingValues(top = Sdc.spacing.spacing_16)
                RichTextNodeType.UnorderedList -> PaddingValues(top = Sdc.spacing.spacing_16)
                RichTextNodeType.Paragraph -> PaddingValues(top = Sdc.spacing.spacing_8)
                else -> PaddingValues(top = 0.dp, bottom = Sdc.spacing.spacing_0)
            }
        }
    }

    /**
     * Heading subtypes map to their heading styles, and every other subtype, including plain
     * paragraphs, falls back to bodyRichText. Only colour, size, weight and family are copied,
     * because line height belongs to a ParagraphStyle, which getParagraphStyle provides.
     */
    private fun getFontStyle(node: RichTextModel): SpanStyle {
        val style: TextStyle = when (node.subType) {
            RichTextNodeSubType.Heading1 -> SmileTextStyle.heading1
            RichTextNodeSubType.Heading2 -> SmileTextStyle.heading2
            RichTextNodeSubType.Heading3 -> SmileTextStyle.heading3
            RichTextNodeSubType.Heading4 -> SmileTextStyle.heading4
            RichTextNodeSubType.Heading5 -> SmileTextStyle.heading5
            RichTextNodeSubType.Heading6 -> SmileTextStyle.heading6
            else -> SmileTextStyle.bodyRichText
        }
        return SpanStyle(
            color = style.color,
            fontSize = style.fontSize,
            fontWeight = style.fontWeight,
            fontFamily = style.fontFamily,
        )
    }

    /**
     * Chooses the line height by subtype. A List subtype also gets a restLine indent, so wrapped
     * lines start indented while the first line begins with the bullet.
     */
    fun getParagraphStyle(node: RichTextModel): ParagraphStyle {
        return when (node.subType) {
            RichTextNodeSubType.Heading1 -> ParagraphStyle(
                lineHeight = SmileTextStyle.heading1.lineHeight,
            )

            RichTextNodeSubType.Heading2 -> ParagraphStyle(
                lineHeight = SmileTextStyle.heading2.lineHeight,
            )

            RichTextNodeSubType.Heading3 -> ParagraphStyle(
                lineHeight = SmileTextStyle.heading3.lineHeight,
            )

            RichTextNodeSubType.Heading4 -> ParagraphStyle(
                lineHeight = SmileTextStyle.heading4.lineHeight,
            )

            RichTextNodeSubType.Heading5 -> ParagraphStyle(
                lineHeight = SmileTextStyle.heading5.lineHeight,
            )

            RichTextNodeSubType.Heading6 -> ParagraphStyle(
                lineHeight = SmileTextStyle.heading6.lineHeight,
            )

            RichTextNodeSubType.List -> {
                ParagraphStyle(
                    lineHeight = SmileTextStyle.bodyRichText.lineHeight,
                    textIndent = TextIndent(restLine = Sdc.spacing.spacing_14_sp),
                )
            }

            else -> ParagraphStyle(
                lineHeight = SmileTextStyle.bodyRichText.lineHeight,
            )
        }
    }

    /**
     * Marks are applied left to right, and each copy keeps the fields set by earlier marks, so a
     * repeated mark changes nothing. Null or empty marks give an empty SpanStyle, which leaves the
     * inherited style in place.
     */
    private fun getMarkStyle(marks: List<RichTextModel.Mark>?): SpanStyle {
        var style = SpanStyle()
        marks?.forEach { mark ->
            style = when (mark.type) {
                RichTextMarkType.Bold -> style.copy(
                    fontWeight = FontWeight.Bold,
                )

                RichTextMarkType.Italic -> style.copy(
                    fontStyle = FontStyle.Italic,
                )

                RichTextMarkType.Underline -> style.copy(
                    textDecoration = TextDecoration.Underline,
                )
            }
        }
        return style
    }

    private fun getLinkStyle(type: ClickableType): SpanStyle {
        return when (type) {
            // NO_CLICK content is annotated but gets no visual styling. Every other type is drawn
            // in the primary colour with an underline.
            ClickableType.NO_CLICK -> SpanStyle()
            else -> SpanStyle(
                color = SmileColors.primary,
                textDecoration = TextDecoration.Underline,
            )
        }
    }
}

// Tags the text appended since [start] with the clickable's type and data
private fun AnnotatedString.Builder.addLinkTag(start: Int, clickableInfo: ClickableInfo) {
    // The tag is the enum name and the annotation is the data, or an empty string when the data is
    // null. end is the builder's current length, so this must be called after the clickable text
    // has been appended.
    addStringAnnotation(
        tag = clickableInfo.type.name,
        annotation = clickableInfo.data ?: "",
        start = start,
        end = length,
    )
}
