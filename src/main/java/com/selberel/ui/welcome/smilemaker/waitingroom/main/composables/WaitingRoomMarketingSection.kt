/*
 * Shows a fixed-height marketing card built entirely from one WaitingRoomMarketingSectionUiState:
 * a title, an icon beside rich-text copy, a horizontally paged image strip and an outlined button.
 * The only per-page state is a remembered offset lambda. That lambda slides every page sideways
 * according to the pager's scroll position. The button's click handler comes from the UI state, so
 * navigation happens outside this code.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.selberel.theme.composables.ButtonType
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.SmileOutlineButton
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomMarketingSectionUiState
import com.selberel.utils.providers.toPainter

import kotlin.math.max
import kotlin.math.min

/**
 * The opt-in is required because the pager and calculateCurrentOffsetForPage are experimental
 * Accompanist API.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun WaitingRoomMarketingSection(waitingRoomMarketingSectionUiState: WaitingRoomMarketingSectionUiState) {
    val resourceProvider = com.selberel.theme.utils.resourceProvider
    Box {
        // The card height stays at 550dp whatever the title, copy or image sizes are.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(550.dp),
            shape = shapes.medium
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp)
                ) {
                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // A null title renders as empty text, so the text slot is still composed.
                        Text(text = waitingRoomMarketingSectionUiState.title ?: "", style = SdcTextStyle.title2)
                        Row(
                            modifier = Modifier
                                .padding(top = 10.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            Box(modifier = Modifier
                                .width(25.dp)
                                .height(25.dp)) {
                                // The icon is drawn inside a 25dp square and has an empty content
                                // description.
                                Image(painter = waitingRoomMarketingSectionUiState.icon.toPainter(resourceProvider), contentDescription = "")
                            }
                            // A zero-size Spacer padded 5dp on every side takes up 10dp, which
                            // separates the icon from the copy.
                            Spacer(Modifier.padding(5.dp))
                            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                ContentfulRichText(
                                    text = waitingRoomMarketingSectionUiState.marketingCopy,
                                    textStyle = SdcTextStyle.default
                                )
                            }
                        }
                        // count matches the number of pages: one per listImage entry, or 4 when
                        // the list is null.
                        val count = waitingRoomMarketingSectionUiState.listImage?.size ?: 4
                        val dist = 30.dp
                        // The pager has one page per listImage entry, or 4 pages when the list is
                        // null; in that case each page passes a null imageInfo to toPainter.
                        com.google.accompanist.pager.HorizontalPager(
                            count = waitingRoomMarketingSectionUiState.listImage?.size ?: 4,
                            modifier = Modifier.wrapContentSize().padding(top = 20.dp)
                        ) { page ->
                            // Horizontal shift of the page, scaled by dist, from its position near the start and end of the pager
                            val transform = remember<Density.() -> IntOffset>(this, page, count, dist) {
                                {
                                    // The page index plus this offset gives the pager's current
                                    // scroll position p, which is the same for every page.
                                    val pageOffset = calculateCurrentOffsetForPage(page)
                                    // With p below 1 this term is p minus 1, so p = 0 gives minus
                                    // 1 and shifts pages left by 30dp; from p = 1 upward it is 0.
                                    val maxOffset = min(page + pageOffset - 1, 0f)
                                    // This term is p minus (count - 2) once p passes count - 2, so
                                    // the last page gives 1 and a 30dp shift right; for p between 1
                                    // and count - 2 both terms are 0 and nothing moves.
                                    val minOffset = max(page + pageOffset - count + 2, 0f)
                                    IntOffset(
                                        (dist.toPx() * (maxOffset + minOffset)).toInt(),
                                        0
                                    )
                                }
                            }

                            // The lambda overload of offset is read at placement time, and the end
                            // padding puts 10dp between neighbouring pages.
                            Card(
                                modifier = Modifier.offset(transform).padding(end = 10.dp),
                                elevation = 0.dp
                            ) {
                                // Each page takes the list entry at its own index.
                                Image(painter = waitingRoomMarketingSectionUiState.listImage
                                    ?.get(page)
                                    ?.imageInfo
                                    .toPainter(resourceProvider),
                                contentDescription = null,
                                modifier = Modifier.wrapContentSize())
                            }
                        }
                        // The button label is fixed text and is not taken from the UI state.
                        SmileOutlineButton(
                            "View more results",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 20.dp),
                            buttonType = ButtonType.LabelLarge,
                            onClick = waitingRoomMarketingSectionUiState.onNavigateToViewMoreResults,
                        )
                    }
                }
            }
        }
    }
}
