/*
 * Draws a padded horizontal row of step labels inside SmileTheme, with chevron images between
 * them. Each TextInfo is turned into text through the resource provider. Each label is styled by
 * its 1-based position relative to the selected index. The preview functions call it with one to
 * three labels and with selections from the first to one past the end.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.selberel.R
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.black
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.lightGray2
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toTextInfo

/**
 * itemSelected is 1-based, matching counter. A value of 0 or below makes every label fall in the
 * counter > currentItem branch, so none is emphasised. An empty list gives an empty padded row.
 */
@Composable
fun TabExplorer(listItems: List<TextInfo>, itemSelected: Int = 1) {
    val size = listItems.size
    // Declared inside the composable, so it restarts at zero on every recomposition before the
    // loop runs.
    var counter = 0
    // These three starting values are always overwritten, because the three branches of the when
    // cover every ordering of counter and currentItem.
    var textDec = TextDecoration.None
    var textStyle = SmileTextStyle.hint
    var colorText = lightGray2

    val resourceProvider = getResourceProvider()
    // A selection past the end highlights the last item
    val currentItem = if (itemSelected > size) size else itemSelected

    SmileTheme {
        Row(
            Modifier
                .wrapContentWidth()
                .padding(
                    start = SdcSpacing.spacing_20,
                    top = SdcSpacing.spacing_24,
                    end = SdcSpacing.spacing_20,
                    bottom = SdcSpacing.spacing_20
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            listItems.forEach {
                // Pre-incrementing before the comparison numbers the first label 1, in line with
                // the 1-based itemSelected.
                ++counter

                // Items before the current one are underlined, the current one is emphasised
                when {
                    counter < currentItem -> {
                        textDec = TextDecoration.Underline
                        textStyle = SmileTextStyle.hint
                        colorText = lightGray2
                    }
                    counter == currentItem -> {
                        textDec = TextDecoration.None
                        textStyle = SmileTextStyle.navTabLabel
                        colorText = black
                    }
                    // For three labels with itemSelected 2, label 1 is underlined gray hint, label
                    // 2 is black navTabLabel, and label 3 is plain gray hint.
                    counter > currentItem -> {
                        textDec = TextDecoration.None
                        textStyle = SmileTextStyle.hint
                        colorText = lightGray2
                    }
                }

                Text(it.getString(resourceProvider), color = colorText, textDecoration = textDec, style = textStyle)

                // A chevron follows every label except the last. With three labels, chevrons come
                // after labels 1 and 2. A single label gets none.
                if (size > 1 && (counter < size)) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_chevron_right),
                        contentDescription = null,
                        modifier = Modifier
                            .height(SdcSpacing.spacing_15)
                            .padding(
                                start = SdcSpacing.spacing_14,
                                end = SdcSpacing.spacing_12
                            )
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TabExplorerThreeItemsPreview() {
    TabExplorer(
        arrayListOf(
            "Info & shipping".toTextInfo(),
            "Payment".toTextInfo(),
            "Preview".toTextInfo()
        ),
        1
    )
}

@Preview
@Composable
fun TabExplorerSecondItemSelectedPreview() {
    TabExplorer(
        arrayListOf(
            "Info & shipping".toTextInfo(),
            "Payment".toTextInfo(),
            "Preview".toTextInfo()
        ),
        2
    )
}

@Preview
@Composable
fun TabExplorerThirdItemSelectedPreview() {
    TabExplorer(
        arrayListOf(
            "Info & shipping".toTextInfo(),
            "Payment".toTextInfo(),
            "Preview".toTextInfo()
        ),
        3
    )
}

/**
 * Passes 4 with three labels. This is clamped to 3, so "Preview" is emphasised and the first two
 * labels are underlined.
 */
@Preview
@Composable
fun TabExplorerMajorItemSelectedPreview() {
    TabExplorer(
        arrayListOf(
            "Info & shipping".toTextInfo(),
            "Payment".toTextInfo(),
            "Preview".toTextInfo()
        ),
        4
    )
}

/**
 * A single label with selection 1 is emphasised and has no chevron.
 */
@Preview
@Composable
fun TabExplorerOneItemPreview() {
    TabExplorer(
        arrayListOf(
            "Info & shipping".toTextInfo()
        ),
        1
    )
}

/**
 * With two labels and the second selected, "Info & shipping" is underlined, one chevron is drawn,
 * and "Payment" is emphasised.
 */
@Preview
@Composable
fun TabExplorerTwoItemPreview() {
    TabExplorer(
        arrayListOf(
            "Info & shipping".toTextInfo(),
            "Payment".toTextInfo()
        ),
        2
    )
}
