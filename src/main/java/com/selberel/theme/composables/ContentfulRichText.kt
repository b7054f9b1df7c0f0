/*
 * Shows a TextInfo either as plain Text or, when it is a rich-text string, as a parsed
 * RichTextModel drawn node by node. The public entry resolves the string through the resource
 * provider and picks a path. The private string overload parses the string and falls back to plain
 * Text when the result is null. It then hands the model to one of two renderers. The default
 * renderer builds a styled, annotated string for each top-level node with RichTextConverterNew and
 * turns taps on email, URI and phone annotations into activity launches. The overriding renderer
 * flattens all nodes into one plain string and applies the caller's single TextStyle.
 */
package com.selberel.theme.composables

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.core.content.ContextCompat
import com.selberel.R
import com.selberel.data.model.contentful.base.richtext.ClickableType
import com.selberel.data.model.contentful.base.richtext.RichTextModel
import com.selberel.data.model.contentful.base.richtext.RichTextParser
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.RichTextConverterNew
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.mock.compose.ComposePreviewNavGraph
import com.selberel.ui.profile.legal.document.LegalDocumentActivity
import com.selberel.utils.isNull
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

/**
 * Renders a rich text composable using the provided [text].
 *
 * @param text The text to be rendered. It can be either a rich text string or a regular string.
 * @param modifier The modifier to be applied to the composable. If not provided, defaults to [Modifier].
 * @param overrideStyle Flag to indicate if the style should be overridden. Defaults to `false`.
 * @param allowChange Flag to indicate if changes are allowed. Defaults to `true`.
 * @param textStyle The [TextStyle] to be applied to the text. Defaults to [SmileTextStyle.bodySmall].
 */
@Composable
fun ContentfulRichText(
    text: TextInfo,
    modifier: Modifier = Modifier,
    overrideStyle: Boolean = false,
    allowChange: Boolean = true,
    textStyle: TextStyle = SmileTextStyle.bodySmall,
) {
    // Both branches resolve the TextInfo through this provider, so resource-backed values become
    // final strings before they are rendered.
    val resourceProvider = getResourceProvider()
    // Only a RichTextString goes through the parser; any other TextInfo is shown verbatim with
    // textStyle, even if its text looks like markup.
    if (text is TextInfo.RichTextString) {
        ContentfulRichText(
            richTextString = text.getString(resourceProvider),
            modifier = modifier,
            overrideStyle = overrideStyle,
            allowChange = allowChange,
            textStyle = textStyle,
        )
    } else {
        Text(
            text = text.getString(resourceProvider),
            modifier = modifier,
            style = textStyle,
        )
    }
}

/**
 * Parses the resolved string and chooses the renderer; the textStyle is either applied whole or
 * reduced to its color and alignment, depending on overrideStyle.
 */
@Composable
private fun ContentfulRichText(
    richTextString: String,
    modifier: Modifier = Modifier,
    overrideStyle: Boolean,
    allowChange: Boolean,
    textStyle: TextStyle,
) {
    // The default renderer receives only these two values from textStyle, so other settings such
    // as font size or weight reach it only through the converter's own paragraph styles.
    val textAlign = textStyle.textAlign
    val textColor = textStyle.color

    // An empty string renders nothing at all, not even an empty Text, so it takes up no layout
    // space.
    if (richTextString.isNotEmpty()) {
        // If [allowChange] is true(default), the string will be parsed again on every recomposition.
        // When false, [remember] is not keyed on richTextString and hence it will be parsed only once.
        val richTextNode =
            if (allowChange) {
                RichTextParser(richTextString).parse()
            } else {
                remember { RichTextParser(richTextString).parse() }
            }

        // A null parse result means the string could not be read as rich text, so it is shown raw
        // with the full caller style rather than dropped.
        if (richTextNode.isNull()) {
            Text(
                text = richTextString,
                modifier = modifier,
                style = textStyle,
            )
        } else {
            // With overrideStyle, all rich formatting and links are discarded in favour of one
            // uniform style; without it, per-node styles and tap handling are kept.
            if (overrideStyle) {
                ContentfulOverridableRichText(richTextNode, modifier, textStyle)
            } else {
                // A style with no alignment set falls back to Start here, which matches the
                // default of the renderer's parameter.
                ContentfulRichText(richTextNode, modifier, textColor, textAlign ?: TextAlign.Start)
            }
        }
    }
}

/**
 * Draws each top-level node of the model as its own ClickableText inside a Column, so margins
 * apply per node and taps are resolved against that node's annotations only.
 */
@Composable
private fun ContentfulRichText(
    model: RichTextModel?,
    modifier: Modifier = Modifier,
    textColor: Color = SdcColors.black,
    textAlign: TextAlign = TextAlign.Start,
) {
    val context = LocalContext.current
    val resourceProvider = getResourceProvider()
    // Remembered so that one converter instance survives recompositions instead of being rebuilt
    // for every frame.
    val richTextConverter = remember { RichTextConverterNew() }
    Column(modifier = modifier) {
        // A null model or null content leaves the Column empty; paragraphSpacing is true only for
        // index 0, which lets getMargins treat the first node differently.
        model?.content?.forEachIndexed { index, richTextNodeModel ->
            val paragraphSpacing = index == 0
            val text = buildAnnotatedString {
                // The node's paragraph-level style wraps every span the converter emits, so inline
                // marks such as bold are layered on top of it.
                val parentTextStyle = richTextConverter.getParagraphStyle(richTextNodeModel)
                withStyle(parentTextStyle) {
                    richTextConverter.bindRichTextNodeToView(richTextNodeModel, this, resourceProvider)
                }
            }

            // onClick checks the email, URI and phone tags at the tapped offset one after another
            // without returning early, so overlapping annotations would each launch their own
            // intent.
            ClickableText(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(richTextConverter.getMargins(richTextNodeModel, paragraphSpacing)),
                style = TextStyle(color = textColor, textAlign = textAlign),
                onClick = { offset ->
                    // This enables opening app to send mail on tap of email address
                    val annotation = text.getStringAnnotations(
                        tag = ClickableType.EMAIL_ADDRESS.name,
                        start = offset,
                        end = offset,
                    ).firstOrNull()
                    annotation?.let {
                        // ACTION_SENDTO with a bare mailto URI limits the chooser to email apps;
                        // the tapped address goes in EXTRA_EMAIL as a one-element array, and the
                        // subject is blank.
                        val intent = Intent(Intent.ACTION_SENDTO).apply {
                            data = Uri.parse("mailto:")
                            putExtra(Intent.EXTRA_EMAIL, arrayOf(it.item))
                            putExtra(Intent.EXTRA_SUBJECT, "")
                        }
                        // Starts the mail intent only when some activity can handle it, so a
                        // device without an email app simply ignores the tap.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        }
                    }

                    // This enables opening external browser application on tap of uri.
                    val annotationUri =
                        text.getStringAnnotations(tag = ClickableType.URI.name, start = offset, end = offset)
                            .firstOrNull()
                    annotationUri?.let {
                        // The annotation text is compared exactly against two fixed legal URLs, so
                        // any difference in scheme, path or trailing slash falls through to the
                        // browser.
                        val url = it.item
                        // check if url is for privacy/legal and if yes open legal documents activity
                        val documentKey =
                            when (url) {
                                "https://legal.example/privacy/" -> "2CHBtEAKrvKOhGQcyScCjf"
                                "https://legal.example/terms/" -> "A2OVndMeMX22H6dFaEnxD"
                                else -> null
                            }
                        // A matched legal URL opens the in-app LegalDocumentActivity with the
                        // mapped value under the "key" extra; every other URI goes to ACTION_VIEW.
                        if (documentKey != null) {
                            val intent = Intent(context, LegalDocumentActivity::class.java)
                            intent.putExtra("key", documentKey)
                            // FLAG_ACTIVITY_NO_HISTORY keeps the legal screen out of the back
                            // stack once the user leaves it.
                            intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it.item))
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                return@let
                            }
                        }
                    }

                    // This enables opening dialer with the phone number on tap.
                    val phoneAnnotation =
                        text.getStringAnnotations(ClickableType.PHONE_NUMBER.name, offset, offset)
                            .firstOrNull()
                    phoneAnnotation?.let { stringAnnotation ->
                        val phoneNumber =
                            context.getString(R.string.phone_number_place_holder, stringAnnotation.item)
                        // The number is first placed into the phone_number_place_holder resource
                        // format, and that result is parsed as the dialer URI; ACTION_DIAL only
                        // pre-fills the number and does not place a call.
                        val intent = Intent(Intent.ACTION_DIAL).apply {
                            data = Uri.parse(phoneNumber)
                        }
                        try {
                            ContextCompat.startActivity(context, intent, null)
                        } catch (e: ActivityNotFoundException) {
                            return@let
                        }
                    }
                },
            )
        }
    }
}

/**
 * Renders the model as plain text in the caller's style, keeping only the characters the converter
 * produces for each node.
 */
@Composable
private fun ContentfulOverridableRichText(
    model: RichTextModel?,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    val resourceProvider = getResourceProvider()
    val richTextConverter = remember { RichTextConverterNew() }
    // Nodes are joined with a single newline between them; for nodes that produce "A" and "B" the
    // result is "A\nB". Only .text is kept, so spans, paragraph styles and link annotations are
    // lost.
    val textBuilder = StringBuilder()
    model?.content?.forEachIndexed { index, richTextNodeModel ->
        val text =
            buildAnnotatedString {
                richTextConverter.bindRichTextNodeToView(richTextNodeModel, this, resourceProvider)
            }
        if (index != 0) {
            textBuilder.append("\n")
        }
        textBuilder.append(text.text)
    }

    Text(
        text = textBuilder.toString(),
        modifier = modifier,
        style = style,
    )
}

/**
 * Preview that exercises both the plain-string path and the rich-text path inside the app theme.
 */
@ComposePreviewNavGraph
@Composable
fun RenderRichTextPreview() {
    // A sample serialized document with headings, paragraphs, an unordered list of list items and
    // a bold-marked text run, for checking how each node type is laid out.
    val richText =
        "{data={}, content=[{data={}, content=[{data={}, marks=[], value=What is the AcmeAligners Club Warranty?, nodeType=text}], nodeType=heading-3}, {data={}, content=[{data={}, marks=[], value=How AcmeAligners works to get you a smile you’ll love\n, nodeType=text}], nodeType=heading-4}, {data={}, content=[{data={}, marks=[], value=AcmeAligners has created over 1 million  smiles and counting. Here's how our customers get a straighter smile in 4–6 months: , nodeType=text}], nodeType=paragraph}, {data={}, content=[{data={}, marks=[], value=Each customer receives a 3D treatment plan that shows how their teeth will move, month by month, when wearing AcmeAligners aligners as directed. And as a member of the Club, if at the end of your plan you don’t love your smile, our Club Warranty is here to help you out.\n, nodeType=text}], nodeType=paragraph}, {data={}, content=[{data={}, marks=[], value=How does the Club Warranty work?\n, nodeType=text}], nodeType=heading-4}, {data={}, content=[{data={}, marks=[], value=All Club members can preview their treatment plans before their aligners are put into production to ensure 100% new smile approval. After purchasing, they can expect aligner delivery in about 4–5 weeks. Within the first 30 days, if a Club member is not happy for any reason, they can return their unused custom-made AcmeAligners aligners. All payments made for the aligners and payment for an impression kit, if applicable, will be refunded. The 30-day time period begins the day the aligners are delivered., nodeType=text}], nodeType=paragraph}, {data={}, content=[{data={}, marks=[], value=If a Club member has followed the guidelines exactly, but hasn't achieved their desired smile at the end of their plan, they should contact us. We'll make sure their state-licensed dentist or orthodontist looks into their case to determine if they need a Touch-up. Customers could be eligible for a Touch-up if:\n, nodeType=text}], nodeType=paragraph}, {data={}, content=[{data={}, content=[{data={}, content=[{data={}, marks=[], value=They wear the aligners exactly as prescribed\n, nodeType=text}], nodeType=paragraph}], nodeType=list-item}, {data={}, content=[{data={}, content=[{data={}, marks=[], value=They register the aligners online or through the app, nodeType=text}], nodeType=paragraph}], nodeType=list-item}, {data={}, content=[{data={}, content=[{data={}, marks=[], value=They respond to virtual check-ins from their doctor, nodeType=text}], nodeType=paragraph}], nodeType=list-item}], nodeType=unordered-list}, {data={}, content=[{data={}, marks=[], value=If your Touch-up is approved, you may be eligible for additional aligners to continue their smile journey. , nodeType=text}, {data={}, marks=[{type=bold}], value=Don’t forget:, nodeType=text}, {data={}, marks=[], value= Reach out to us within 30 days of completing a treatment plan for the Club Warranty to remain valid.\n, nodeType=text}], nodeType=paragraph}], nodeType=document}"
    SmileTheme {
        Column(
            modifier = Modifier.padding(vertical = SdcSpacing.spacing_20),
            verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_30),
        ) {
            // A plain string takes the non-rich branch and is drawn as a single Text in the label
            // style.
            ContentfulRichText(
                "Hello World".toTextInfo(),
                textStyle = SmileTextStyle.label,
            )
            // A rich-text string with all defaults, so it uses the annotated, clickable renderer
            // with bodySmall's color and alignment.
            ContentfulRichText(
                richText.toRichTextInfo(),
            )
        }
    }
}
