/*
 * Shows text clipped to a set number of lines and, when the last allowed line is cut off, lays a
 * clickable "... See more" label over its end; tapping it shows the whole text. Both Text
 * composables write their measurements into state. A launched effect then uses those measurements
 * to trim the string and place the label, so the label only appears after at least one layout
 * pass.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize

import com.selberel.theme.foundation.SdcColors

@Composable
fun ExpandableText(
    text: String,
    textColor: Color = SdcColors.black,
    modifier: Modifier = Modifier,
    minimizedMaxLines: Int = 1
) {
    // Keyed on text, so a new string drops the old trimmed copy; null means the full string is
    // shown.
    var cutText by remember(text) { mutableStateOf<String?>(null) }
    var expanded by remember { mutableStateOf(false) }
    var textLayoutResultState by remember { mutableStateOf<TextLayoutResult?>(null) }
    var seeMoreSizeState by remember { mutableStateOf<IntSize?>(null) }
    var seeMoreOffsetState by remember { mutableStateOf<Offset?>(null) }

    val textLayoutResult = textLayoutResultState
    val seeMoreSize = seeMoreSizeState
    val seeMoreOffset = seeMoreOffsetState

    // Restarts whenever a new layout or label size arrives, since both exist only after the first
    // composition.
    LaunchedEffect(text, expanded, textLayoutResult, seeMoreSize) {
        val lineIndex = minimizedMaxLines - 1
        // Acts only while collapsed and when the last allowed line is ellipsized; after trimming,
        // the shorter text usually stops being ellipsized, so the effect does not trim again.
        if (!expanded && textLayoutResult != null && seeMoreSize != null &&
            textLayoutResult.lineCount == lineIndex + 1 && textLayoutResult.isLineEllipsized(lineIndex)
        ) {
            // The +1 offsets the decrement at the top of the loop, so the first index checked is
            // the visible end of the line.
            var lastIndex = textLayoutResult.getLineEnd(lineIndex, visibleEnd = true) + 1
            var lastCharBounds: Rect
            // Step back until the "See more" label fits after the last visible character
            do {
                // Example: with width 300 and a label 80 wide, this stops at the first character
                // whose left edge is at most 220.
                lastIndex--
                lastCharBounds = textLayoutResult.getCursorRect(lastIndex)
            } while (
                lastCharBounds.left > textLayoutResult.size.width - seeMoreSize.width
            )
            // Places the label where the cut character began, bottom-aligned with that line.
            seeMoreOffsetState = Offset(lastCharBounds.left, lastCharBounds.bottom - seeMoreSize.height)
            // Drops the character at lastIndex and everything after it, so the label takes their
            // place.
            cutText = text.substring(startIndex = 0, endIndex = lastIndex)
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Text(
            text = cutText ?: text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = if (expanded) Int.MAX_VALUE else minimizedMaxLines,
            onTextLayout = { textLayoutResultState = it }
        )

        if (!expanded) {
            val density = LocalDensity.current
            // Stays laid out but transparent until an offset exists, so its size still reaches
            // seeMoreSizeState.
            Text(
                text = "... See more",
                modifier = (seeMoreOffset?.let {
                    // Converts the pixel offset to dp for Modifier.offset.
                    Modifier.offset(x = density.run { it.x.toDp() }, y = density.run { it.y.toDp() })
                } ?: Modifier)
                    .clickable {
                        expanded = true
                        // Clearing the trim lets the full string render with unlimited lines.
                        cutText = null
                    }
                    .alpha(if (seeMoreOffset != null) 1f else 0f),
                color = SdcColors.primary,
                onTextLayout = { seeMoreSizeState = it.size }
            )
        }
    }
}

@Preview
@Composable
fun Preview_ExpandableText() {
    // A long text limited to three lines, so the label appears in the preview.
    ExpandableText(
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Donec quis lorem " +
            "fringilla, dignissim urna sed, congue justo. Morbi mollis vel lorem ac " +
            "suscipit. Curabitur quis neque nec dui semper sagittis. Proin pulvinar " +
            "ornare pharetra. Nunc rutrum tellus a maximus posuere. Sed luctus pharetra " +
            "nisl ac lacinia. Donec sapien lacus, luctus nec magna at, volutpat " +
            "consequat libero. Integer sem urna, pulvinar id leo quis, luctus finibus " +
            "ipsum.",
        minimizedMaxLines = 3
    )
}
