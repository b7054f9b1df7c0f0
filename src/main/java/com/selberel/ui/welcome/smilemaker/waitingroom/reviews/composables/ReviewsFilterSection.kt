/*
 * Draws the header above a review list: a title showing the review count, a sort label, and a
 * tappable selector that opens a menu of every ReviewsFilter value. Tapping the selector sets a
 * local expanded flag, which shows the DropdownMenu. Choosing an entry passes that filter to the
 * caller's itemClick and then closes the menu. The chosen filter is not kept here, so the caller
 * must apply it. A divider closes off the section.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcTextStyle

@Composable
fun ReviewsFiletSection(reviews: Int, itemClick: (filter: ReviewsFilter) -> Unit) {

    // Held only inside this composable and kept across recompositions. Both dismissing the menu
    // and choosing an item set it back to false, so the caller can neither open nor close the
    // menu.
    var expanded by remember { mutableStateOf(false) }

    Column(Modifier.padding(top = 28.dp).fillMaxWidth()) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                stringResource(R.string.reviews_filter_title, reviews),
                style = SdcTextStyle.default
            )
            // Weight takes up all leftover row width, which pushes the sort label and selector to
            // the right edge whatever the title length.
            Spacer(modifier = Modifier.weight(1f))
            Text(text = stringResource(R.string.reviews_filter_sort), color = SdcColors.grayLight)
            // The whole row, chevron included, is the tap target.
            Row(
                modifier = Modifier.padding(start = 16.dp)
                    .clickable { expanded = true },
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(text = stringResource(R.string.reviews_select))
                Image(
                    painter = painterResource(R.drawable.ic_chevron_down), contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    colorFilter = ColorFilter.tint(SdcColors.black)
                )
                // Placed inside the clickable row so the menu anchors to it, then shifted 100dp
                // left and 10dp down from that anchor.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    offset = DpOffset((-100).dp, 10.dp)) {
                    // One item per enum constant, in declaration order. The selector text stays
                    // the same after a choice.
                    ReviewsFilter.values().forEach {
                        DropdownMenuItem(onClick = {
                            itemClick(it)
                            expanded = false
                        }) {
                            Text(it.title)
                        }
                    }
                }
            }
        }
        Divider(
            modifier = Modifier.padding(top = 8.dp),
            color = SdcColors.grayLightest
        )
    }
}

/**
 * Passes a six-digit count to show how a long number fits in the title. The empty lambda ignores
 * selections.
 */
@Preview
@Composable
fun Preview_ReviewsFilterSection() {
    ReviewsFiletSection(132131) {}
}
