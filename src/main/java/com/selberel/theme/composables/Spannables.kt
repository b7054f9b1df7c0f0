/*
 * Renders tappable text from a SpannableUiState. The state builds the annotated string using the
 * current resource provider, and each tap is handled by the tag found at the tapped offset. A
 * "URL" annotation is opened through the URI handler from the composition. A "ROUTE" annotation's
 * item is passed back to the same state's getAction, and the returned action is run.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.base.uiState.AnnotatedItem
import com.selberel.ui.base.uiState.SpannableUiState
import com.selberel.utils.providers.toTextInfo

@Composable
fun AppSpannable(
    uiState: SpannableUiState,
    modifier: Modifier = Modifier,
    style: TextStyle = SmileTextStyle.caption
) {
    val resourceProvider = getResourceProvider()
    // onClick reads annotations from this same string instance, so the tap offsets and annotation
    // ranges always refer to the text actually shown.
    val annotatedString = uiState.getAnnotatedString(resourceProvider)
    val handler = LocalUriHandler.current

    // Both tags are checked at the tapped offset independently. If a span carried both, the URL
    // would open and the route action would also run; a tap outside any annotation does nothing.
    return ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            annotatedString.getStringAnnotations("URL", start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    handler.openUri(annotation.item)
                }

            annotatedString.getStringAnnotations("ROUTE", start = offset, end = offset)
                .firstOrNull()?.let { annotation ->
                    uiState.getAction(resourceProvider, annotation.item)()
                }
        }
    )
}

@Preview
@Composable
fun AppSpannablePreview() {
    // This is sample state for the preview, with one underlined link and one bold route span.
    val uiState = SpannableUiState(
        baseText = ("I have read and I understand Example Company’s Privacy Policy. I consent to my Health " +
            "Information being processed in accordance with the Privacy Policy.").toTextInfo(),
        links = listOf(
            AnnotatedItem.Link(
                "Privacy Policy".toTextInfo(),
                "http://company.example",
                TextStyle(textDecoration = TextDecoration.Underline)
            ),
            AnnotatedItem.Route(
                "Health Information".toTextInfo(),
                { },
                TextStyle(fontWeight = FontWeight.Bold)
            )
        )
    )

    // The preview is wrapped in SmileTheme so the default caption style and colours resolve as
    // they do in the app.
    return SmileTheme() {
        AppSpannable(uiState = uiState)
    }
}
