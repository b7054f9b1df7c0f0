/*
 * Renders a card with a headline, marketing copy and a horizontally swipeable pager of scan
 * options, all read from one UI state object. An outer box paints the primary theme background,
 * and a column stacks the two rich-text blocks above the pager. Each pager page reads the option
 * at its own index from optionsCards and shows that option's image, title, optional copy and an
 * outlined button wired to the option's click handler. The page count comes from the same list, so
 * pages exist only for options that are present.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selberel.utils.providers.TextInfo
import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomScanOptionsCardUiState
import com.selberel.utils.providers.toPainter

@Composable
fun ScanOptionsCard(waitingRoomScanOptionsCardUiState: WaitingRoomScanOptionsCardUiState) {
    // Spacing values reused across the layout: dp16 is both the text inset and the pager's
    // horizontal content padding, so pages line up with the headline, and dp8 is the gap between
    // pages.
    val dp16 = 16.dp
    val dp8 = 8.dp
    val dp20 = 20.dp
    val dp24 = 24.dp
    val dp12 = 12.dp
    val dp32 = 32.dp
    val dp56 = 56.dp

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp)
            .background(SdcColors.primary),
        contentAlignment = Alignment.TopStart
    ) {
        // Only vertical padding is set here; horizontal insets are applied per child, so the pager
        // spans the full width while the text stays inset.
        Column(
            modifier = Modifier
                .padding(start = 0.dp, top = dp20, end = 0.dp, bottom = dp20)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ContentfulRichText(
                text = waitingRoomScanOptionsCardUiState.headline ?: TextInfo.EMPTY,
                textStyle = with(SdcTextStyle) { title3.white },
                modifier = Modifier
                    .padding(start = dp16, top = 0.dp, end = dp16, bottom = dp12)
            )
            ContentfulRichText(
                text = waitingRoomScanOptionsCardUiState.marketingCopy ?: TextInfo.EMPTY,
                textStyle = with(SdcTextStyle) { small.white },
                modifier = Modifier
                    .padding(start = dp16, top = 0.dp, end = dp16, bottom = dp32)
            )

            // Remembered so the current page is kept across recompositions when the UI state
            // changes.
            val pagerState = rememberPagerState()
            // Fetched once, then passed into toPainter for every page's image.
            val resourceProvider = getResourceProvider()
            // A null list gives zero pages and a three-item list gives three, so every page index
            // stays within the list's bounds.
            HorizontalPager(
                count = waitingRoomScanOptionsCardUiState.optionsCards?.size ?: 0,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                state = pagerState,
                reverseLayout = false,
                itemSpacing = dp8,
                contentPadding = PaddingValues(horizontal = dp16)
            ) { page ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(SdcColors.white),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Because of the safe calls, a null list or a null option hands a null
                    // imageInfo receiver to toPainter. FillWidth scales the image to the page
                    // width and keeps its aspect ratio.
                    Image(
                        painter = waitingRoomScanOptionsCardUiState.optionsCards?.get(page)?.imageInfo.toPainter(
                            resourceProvider
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )
                    // it[page] is indexed without a bounds check. This relies on the pager count
                    // being taken from this same list.
                    waitingRoomScanOptionsCardUiState.optionsCards?.let {
                        Text(
                            text = it[page].entryTitle,
                            modifier = Modifier
                                .padding(dp12),
                            style = SdcTextStyle.title4
                        )
                        // When copy is null, neither the text nor its fixed 56dp block is
                        // composed, so pages without copy come out shorter.
                        it[page].copy?.let { copy ->
                            ContentfulRichText(
                                text = copy,
                                textStyle = SdcTextStyle.default,
                                modifier = Modifier
                                    .padding(dp12)
                                    .height(dp56),
                            )
                        }
                        // A missing cta falls back to an empty title, but the button is still
                        // shown and still calls the option's handler.
                        AppButton(
                            text = it[page].cta ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(dp24),
                            theme = with(SdcButtonTheme) { outline.medium },
                            onClick = it[page].onButtonClicked
                        )
                    }
                }
            }
        }
    }
}
