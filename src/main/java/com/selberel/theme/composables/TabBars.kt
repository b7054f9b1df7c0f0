/*
 * Draws a segmented tab bar: an outlined row of clickable text labels sits over a filled highlight
 * box that slides beneath the selected label. The outer box records its own pixel size after
 * layout. That size sets the highlight width, and together with the selected index it drives an
 * animated start padding. Clicking a label stores its index locally and then passes it to
 * onTabChanged. A preview function renders the bar with two labels.
 */
package com.selberel.theme.composables

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo

@Composable
fun AppTabBar(
    items: List<TextInfo>,
    onTabChanged: (Int) -> Unit = {},
    modifier: Modifier = Modifier
) {
    val outline = SdcButtonTheme.outline
    val filled = SdcButtonTheme.filled
    // Size starts at zero, so the highlight has zero width until onGloballyPositioned reports the
    // real size and triggers recomposition.
    var size by remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current
    // The indicator spans one tab's share of the measured bar width
    val tabWidth = density.run {
        // For example, 720 px at density 2 gives 360 dp, which two tabs split into 180 dp each.
        size.width.toDp() / items.size.coerceAtLeast(1)
    }
    // The selection lives only inside this composable and starts at the first tab; callers learn
    // of changes only through onTabChanged.
    var selectedIndex by remember { mutableStateOf(0) }
    // The target is tabWidth times the index, so at 180 dp tab 1 targets 180 dp; the value eases
    // toward each new target.
    val indicatorOffset by animateDpAsState(tabWidth * selectedIndex)
    Box(
        modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .onGloballyPositioned { size = it.size }
    ) {
        // The highlight is declared before the Row so it draws underneath the labels.
        Box(
            modifier = Modifier
                .padding(start = indicatorOffset)
                .width(tabWidth)
                .fillMaxHeight()
                .background(
                    filled.backgroundColor.backgroundColor(true).value,
                    filled.shape
                )
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .border(outline.border!!, outline.shape),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            items.forEachIndexed { index, info ->
                val style = with(SdcTextStyle) {
                    // The selected label turns white against the filled highlight, and the others
                    // use the primary color.
                    default.semiBold.copy(
                        color = if (index == selectedIndex) SdcColors.white else SdcColors.primary,
                        textAlign = TextAlign.Center
                    )
                }
                // The lambda is remembered per index and callback, so it is rebuilt only when
                // either of them changes.
                val onClick = remember(index, onTabChanged) {
                    {
                        selectedIndex = index
                        onTabChanged(index)
                    }
                }

                // Weight 1 splits the row width evenly among the labels, and clipping before
                // clickable keeps the click ripple inside the button shape.
                ContentfulRichText(
                    info,
                    Modifier
                        .clip(filled.shape)
                        .clickable(onClick = onClick)
                        .weight(1f)
                        .padding(SdcSpacing.spacing_16),
                    true,
                    textStyle = style
                )
            }

        }
    }
}

@Composable
fun AppTabBarPreview() {
    Column(
        modifier = Modifier
            .background(color = SdcColors.white)
            .padding(SdcSpacing.spacing_20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppTabBar(arrayListOf("Fulltime".toTextInfo(), "Nighttime".toTextInfo()))
    }
}
