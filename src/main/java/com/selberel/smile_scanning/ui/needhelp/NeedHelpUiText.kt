/*
 * Builds styled text for the need-help screen from string resource IDs. Each subclass of the
 * sealed type holds the resource IDs of its pieces. asString resolves those IDs through the given
 * Context and joins them into one AnnotatedString, with some pieces inside a bold span. The order
 * in which pieces are appended is the order they read on screen.
 */
package com.selberel.smile_scanning.ui.needhelp

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

sealed class NeedHelpUiText {
    object Empty: NeedHelpUiText()

    /**
     * Bold text comes first, then plain text. The pieces are joined with no separator, so any
     * spacing must be in the resources themselves.
     */
    data class BulletPoint(val boldTextId: Int, val plainTextId: Int): NeedHelpUiText()

    /**
     * Same pieces as BulletPoint, but the plain text comes first and the bold part follows it.
     */
    data class BulletInverted(val plainTextId: Int, val boldTextId: Int): NeedHelpUiText()

    data class BulletMid(val plainTextId: Int, val boldTextId: Int, val secondPlainTextId: Int): NeedHelpUiText()

    data class ResID(val resID: Int): NeedHelpUiText()

    /**
     * Each ID is resolved with resources.getString, so an ID that is not a string resource throws
     * Resources.NotFoundException.
     */
    fun asString(context: Context): AnnotatedString {
        return when (this) {
            is BulletPoint ->
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        context.resources.getString(boldTextId)
                                .apply {
                                    // Inside apply, this is the fetched String. String has no
                                    // append, so the call goes to the enclosing builder and adds
                                    // the text within the bold span.
                                    append(this)
                                }
                    }
                    context.resources.getString(plainTextId)
                            .apply {
                                append(this)
                            }
                }
            is ResID -> {
                buildAnnotatedString {
                    // The whole resource is bold, and ResID adds no plain text.
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        context.resources.getString(resID)
                                .apply {
                                    append(this)
                                }
                    }
                }
            }
            is BulletInverted ->
                buildAnnotatedString {
                    context.resources.getString(plainTextId)
                            .apply {
                                append(this)
                            }
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        context.resources.getString(boldTextId)
                                .apply {
                                    append(this)
                                }
                    }

                }
            is BulletMid ->
                buildAnnotatedString {
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                        context.resources.getString(plainTextId)
                                .apply {
                                    append(this)
                                }
                    }
                    context.resources.getString(boldTextId)
                            .apply {
                                append(this)
                            }
                    context.resources.getString(secondPlainTextId)
                            .apply {
                                append(this)
                            }
                }
            is Empty -> TODO()
        }
    }
}
