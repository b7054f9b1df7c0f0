/*
 * Builds a styled AnnotatedString from base text and annotated items, and maps a clicked route
 * annotation back to its handler. Link spans are tagged TAG_URL with the url, while Route spans
 * are tagged TAG_ROUTE with the item's resolved text. getAction matches on that same text.
 */
package com.selberel.ui.base.uiState

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString

import com.selberel.utils.providers.ResourceProvider
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.getString

data class SpannableUiState(
    private val baseText: TextInfo,
    private val links: List<AnnotatedItem>
) {
    /**
     * Only Route items carry handlers, and the first whose resolved text equals the annotation is
     * used. An unmatched annotation yields a no-op lambda.
     */
    fun getAction(resourceProvider: ResourceProvider, annotation: String): () -> Unit =
        links
            .filterIsInstance<AnnotatedItem.Route>()
            .find { link -> link.text.getString(resourceProvider) == annotation }
            ?.onClick ?: {}

    fun getAnnotatedString(resourceProvider: ResourceProvider): AnnotatedString {
        val baseString = baseText.getString(resourceProvider)
        return buildAnnotatedString {
            append(baseString)
            links.forEach { annotatedItem ->
                val annotation = annotatedItem.text.getString(resourceProvider)
                // Each item is placed at its first occurrence in the base text, so a repeated
                // phrase is only styled once. For example, base "Read terms" with item "terms"
                // gives start 5 and end 10.
                val startIndex = baseString.indexOf(annotation)
                val endIndex = startIndex + annotation.length
                addStyle(
                    style = annotatedItem.style.toSpanStyle(),
                    start = startIndex,
                    end = endIndex
                )
                when (annotatedItem) {
                    is AnnotatedItem.Link -> addStringAnnotation(
                        tag = TAG_URL,
                        annotation = annotatedItem.url,
                        start = startIndex,
                        end = endIndex
                    )

                    is AnnotatedItem.Route -> addStringAnnotation(
                        tag = TAG_ROUTE,
                        annotation = annotation,
                        start = startIndex,
                        end = endIndex
                    )
                }
            }
        }
    }

    companion object {
        const val TAG_URL = "URL"
        const val TAG_ROUTE = "ROUTE"
    }
}
