/*
 * Renders a rich-text document tree as Android views, with each top-level node becoming its own
 * TextView inside a vertical LinearLayout. bindRichTextDocumentToView drives the walk.
 * bindRichTextNodeToView recurses into children and appends text to one SpannableStringBuilder per
 * top-level node. Each styling helper notes the builder length before a child is appended and then
 * spans from that start to the new end, so children must be appended before the style is set.
 * Inline embedded entries are resolved through the repository and turned into clickable spans.
 */
package com.selberel.data.model.contentful.base.richtext

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.contentful.vault.Resource
import com.selberel.commons.utils.CustomTypefaceSpan
import com.selberel.data.R
import com.selberel.data.model.contentful.ContentfulRepository
import com.selberel.data.model.contentful.base.TokenAddress
import com.selberel.data.model.contentful.base.TokenEmailAddress
import com.selberel.data.model.contentful.base.TokenLink
import com.selberel.data.model.contentful.base.TokenMessaging
import com.selberel.data.model.contentful.base.TokenPhoneNumber
import com.selberel.data.model.contentful.base.TokenPricing

class RichTextConverter(
    private val contentfulRepository: ContentfulRepository
) {

    /**
     * Returns an empty container when the document has no content. The first child gets no top
     * margin, so the block sits flush with whatever holds the container.
     */
    fun bindRichTextDocumentToView(document: RichTextModel, context: Context): LinearLayout {
        val container = LinearLayout(context)
        val containerParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        container.layoutParams = containerParam
        container.orientation = LinearLayout.VERTICAL

        document.content?.forEachIndexed { index, richTextModel ->
            val textView = TextView(context)
            setUpMargins(context.resources, textView, richTextModel, index == 0)
            val span = SpannableStringBuilder()
            bindRichTextNodeToView(richTextModel, span, context)
            textView.text = span
            // LinkMovementMethod passes taps on to ClickableSpans. Without it, links are drawn but
            // do nothing.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // Keeps extra spacing at zero and multiplies the line height by 1.5.
            textView.setLineSpacing(0f, 1.5f)
            container.addView(textView)
        }
        return container
    }

    /**
     * Appends the node's text to parentSpan and applies its spans. Node types not handled here add
     * nothing.
     */
    private fun bindRichTextNodeToView(node: RichTextModel,
                                       parentSpan: SpannableStringBuilder,
                                       context: Context) {
        when (node.nodeType) {

            RichTextNodeType.Text -> {
                // Marks cover only the text this node adds, starting from the length before the
                // append.
                val start = parentSpan.length
                parentSpan.append("${node.value}")
                setMarkStyle(parentSpan, node.marks, start)
            }
            RichTextNodeType.Heading -> {
                val start = parentSpan.length
                node.content?.forEach { bindRichTextNodeToView(it, parentSpan, context) }
                // Example: if the builder holds 10 chars and the heading's children add 8, the
                // typeface span covers 10 to 18. Levels outside 1 to 6 get body styling.
                setFontStyle(parentSpan, node.level, start, context)
            }
            RichTextNodeType.UnorderedList -> {
                // Each item ends with a line feed so every bullet starts on its own line. The
                // bullet span includes that feed, because start is taken before the item and the
                // style is set after the append.
                node.content?.forEach { listItem ->
                    val start = parentSpan.length
                    bindRichTextNodeToView(listItem, parentSpan, context)
                    parentSpan.append(LINE_FEED)
                    setListItemStyle(parentSpan, start, context)
                }
            }
            RichTextNodeType.Paragraph -> {
                node.content?.forEach { bindRichTextNodeToView(it, parentSpan, context) }
            }
            RichTextNodeType.HyperLink -> {
                // Throws unless there is exactly one child; a null content also fails, since its
                // null size is never equal to 1. The exception propagates out of
                // bindRichTextDocumentToView.
                if (node.content?.size != 1) {
                    throw RuntimeException("HyperLink should have exactly 1 child (text)")
                }
                val start = parentSpan.length

                node.content?.firstOrNull()?.let { content ->
                    bindRichTextNodeToView(
                        content,
                        parentSpan,
                        context
                    )

                    // The tap target comes from the node's data uri. The child text only supplies
                    // what is shown.
                    val clickableInfo = ClickableInfo(ClickableType.URI, data = node.data?.uri)
                    setLinkStyle(parentSpan, clickableInfo, start, context)
                }
            }

            RichTextNodeType.ListItem -> {
                // Uses the same one-child rule as hyperlinks. The single paragraph is rendered in
                // place, and the bullet is added by the enclosing list.
                if (node.content?.size != 1) {
                    throw RuntimeException("ListItem should have exactly 1 child (paragraph)")
                }

                node.content?.firstOrNull()?.let { content ->
                    bindRichTextNodeToView(
                        content,
                        parentSpan,
                        context
                    )
                }
            }

            RichTextNodeType.EmbeddedEntryInline -> {
                // Only the entry id is taken from the node. The repository resolves it to a token
                // resource, which is then mapped to display text and tap behavior.
                val id = node.data?.target?.sys?.id
                getClickableInfo(id?.let { contentfulRepository.fetchTokenType(it) }).let { clickableInfo ->
                    clickableInfo.text?.let {
                        val start = parentSpan.length
                        parentSpan.append(clickableInfo.text)
                        setLinkStyle(parentSpan, clickableInfo, start, context)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Manages the margins for a given [view] so that only certain types of nodes are spaced away.
     * For example, if [isFirst], the node gets no top margin so that it stays up against its container
     */
    private fun setUpMargins(res: Resources, view: View, node: RichTextModel, isFirst: Boolean) {

        // Margins start at zero, so unlisted types such as hyperlinks, list items and embedded
        // entries get no spacing.
        var marginTop = 0
        var marginBottom = 0

        when(node.nodeType) {
            RichTextNodeType.Text -> { marginTop = res.getDimensionPixelSize(R.dimen.spacing_normal) }
            RichTextNodeType.Heading -> {
                marginTop = res.getDimensionPixelSize(R.dimen.spacing_small)
                marginBottom = res.getDimensionPixelSize(R.dimen.spacing_extra_small)
            }
            RichTextNodeType.UnorderedList -> {
                marginTop = res.getDimensionPixelSize(R.dimen.spacing_small)
                marginBottom = res.getDimensionPixelSize(R.dimen.spacing_extra_small)
            }
            RichTextNodeType.Paragraph -> { marginTop = res.getDimensionPixelSize(R.dimen.spacing_extra_small) }
            else -> {}
        }

        // The first node's top margin is forced to zero whatever its type, while its bottom margin
        // is kept.
        if (isFirst) marginTop = res.getDimensionPixelSize(R.dimen.zero)

        // Replaces any layout params the view already had. Width wraps the text rather than
        // filling the container.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, marginTop, 0, marginBottom)
        view.layoutParams = params
    }

    private fun setListItemStyle(
        parentSpan: SpannableStringBuilder,
        start: Int,
        context: Context
    ) {
        val gapWidth = context.resources.getDimensionPixelSize(R.dimen.spacing_extra_small)
        val bulletRadius = context.resources.getDimensionPixelSize(R.dimen.spacing_extra_extra_small)

        // The constructor taking colour and radius exists only from API 28. Older devices get the
        // default bullet with just the gap.
        val bulletSpan = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            BulletSpan(gapWidth, Color.BLACK, bulletRadius)
        } else {
            BulletSpan(gapWidth)
        }

        // Exclusive on both ends, so text later appended at either edge does not pick up this
        // bullet.
        parentSpan.setSpan(bulletSpan, start, parentSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setFontStyle(
        parentSpan: SpannableStringBuilder,
        styleLevel: Int,
        start: Int,
        context: Context
    ) {
        // Levels 1 to 6 each map to their own heading text appearance with the heavy font. Any
        // other level gets the small body appearance with the regular font.
        when (styleLevel) {
            HEADING_1 -> parentSpan.setSpan(
                CustomTypefaceSpan(
                    context,
                    R.style.AppTheme_TextHeading1,
                    R.font.sofia_pro_black
                ), start, parentSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            HEADING_2 -> parentSpan.setSpan(
                CustomTypefaceSpan(
                    context,
                    R.style.AppTheme_TextHeading2,
                    R.font.sofia_pro_black
                ), start, parentSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            HEADING_3 -> parentSpan.setSpan(
                CustomTypefaceSpan(
                    context,
                    R.style.AppTheme_TextHeading3,
                    R.font.sofia_pro_black
                ), start, parentSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            HEADING_4 -> parentSpan.setSpan(
                CustomTypefaceSpan(
                    context,
                    R.style.AppTheme_TextHeading4,
                    R.font.sofia_pro_black
                ), start, parentSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            HEADING_5 -> parentSpan.setSpan(
                CustomTypefaceSpan(
                    context,
                    R.style.AppTheme_TextHeading5,
                    R.font.sofia_pro_black
                ), start, parentSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            HEADING_6 -> parentSpan.setSpan(
                CustomTypefaceSpan(
                    context,
                    R.style.AppTheme_TextHeading6,
                    R.font.sofia_pro_black
                ), start, parentSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            else -> parentSpan.setSpan(
                CustomTypefaceSpan(
                    context,
                    R.style.AppTheme_TextBodySmall,
                    R.font.sofia_pro_regular
                ), start, parentSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun setLinkStyle(
        parentSpan: SpannableStringBuilder,
        clickableInfo: ClickableInfo,
        start: Int,
        context: Context
    ) {
        // NO_CLICK adds no span, so the text stays plain.
        if (clickableInfo.type != ClickableType.NO_CLICK) {
            parentSpan.setSpan(
                clickableInfo.getClickableSpan(context),
                start,
                parentSpan.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun setMarkStyle(
        parentSpan: SpannableStringBuilder,
        marks: List<RichTextModel.Mark>?,
        start: Int
    ) {
        // Marks stack: bold plus italic gives two StyleSpans over the same range. A null marks
        // list leaves the text unstyled.
        marks?.forEach { mark ->
            val style = when (mark.type) {
                RichTextMarkType.Bold -> StyleSpan(Typeface.BOLD)
                RichTextMarkType.Italic -> StyleSpan(Typeface.ITALIC)
                RichTextMarkType.Underline -> UnderlineSpan()
            }
            parentSpan.setSpan(style, start, parentSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }


    /**
     * Destructures the token into the matching model so the correct runtime behavior can be added.
     */
    private fun getClickableInfo(token: Resource?): ClickableInfo {
        // Matches ClickableInfo.fromResource case for case, so the two stay consistent only if
        // they are edited together.
        return when (token) {
            is TokenEmailAddress -> ClickableInfo(ClickableType.EMAIL_ADDRESS, token.emailAddressDisplay, token.emailAddressConfiguration)
            is TokenAddress -> ClickableInfo(ClickableType.NO_CLICK, token.fullAddress)
            is TokenLink -> ClickableInfo(ClickableType.URI, token.textToDisplay, token.url)
            is TokenPricing -> ClickableInfo(ClickableType.NO_CLICK, token.price)
            is TokenPhoneNumber -> ClickableInfo(ClickableType.PHONE_NUMBER, token.phoneNumberDisplay, token.phoneNumberConfiguration)
            is TokenMessaging -> ClickableInfo(ClickableType.NO_CLICK, token.text)
            else -> ClickableInfo(ClickableType.NO_CLICK)
        }
    }

    companion object {
        private const val HEADING_1 = 1
        private const val HEADING_2 = 2
        private const val HEADING_3 = 3
        private const val HEADING_4 = 4
        private const val HEADING_5 = 5
        private const val HEADING_6 = 6
        /**
         * Appended after each unordered-list item.
         */
        private const val LINE_FEED = "\n"
    }
}
