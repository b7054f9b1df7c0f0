/*
 * Draws a full-width card on the primary color. At the top are a headline and marketing copy as
 * white rich text. Below them is a horizontal pager with one white page per entry in the state's
 * optionsCards list. Each page shows that entry's image, title, optional copy and an outlined
 * button. The composable only reads the ui state, and button clicks go back through the handler
 * stored on each entry.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selberel.theme.components.AppButton
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomKitOnlyCardUiState
import com.selberel.utils.providers.toPainter

/**
 * The opt-in is required because the accompanist HorizontalPager and rememberPagerState used below
 * are marked experimental.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun KitOnlyCard(waitingRoomScanOptionsCardUiState: WaitingRoomKitOnlyCardUiState) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp)
            .background(SdcColors.primary),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ContentfulRichText(
                text = waitingRoomScanOptionsCardUiState.headline,
                textStyle = SdcTextStyle.getWhite(SdcTextStyle.title3),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
            )
            ContentfulRichText(
                text = waitingRoomScanOptionsCardUiState.marketingCopy,
                textStyle = SdcTextStyle.getWhite(SdcTextStyle.small),
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
            )
            // Remembering the pager state keeps the current page across recompositions instead of
            // resetting to the first page.
            val pagerState = rememberPagerState()
            // The resource provider is looked up once here and shared by every page's toPainter
            // call.
            val resourceProvider = getResourceProvider()

            HorizontalPager(
                count = waitingRoomScanOptionsCardUiState.optionsCards?.size ?: 0,
                state = pagerState,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(),
                itemSpacing = 8.dp,
                contentPadding = PaddingValues(horizontal = 16.dp)
            ) {
                // The white page background separates each page from the primary-colored card. The
                // 8dp item spacing and 16dp side padding leave a gap between pages and inset them
                // from the card edges.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = SdcColors.white),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // contentDescription is null, so accessibility services treat the image as
                    // decorative. FillWidth scales the image to the page width while keeping its
                    // aspect ratio.
                    Image(
                        painter = waitingRoomScanOptionsCardUiState.optionsCards?.get(it)?.imageInfo.toPainter(
                            resourceProvider
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth,
                    )
                    // Indexing with `it` stays in range here because the pager count was taken
                    // from this same list's size.
                    waitingRoomScanOptionsCardUiState.optionsCards?.let { optionsCards ->
                        Text(
                            text = optionsCards[it].entryTitle,
                            modifier = Modifier.padding(12.dp),
                            style = SdcTextStyle.title4,
                        )
                        // Copy is optional, and without it the button follows the title directly.
                        // The fixed 56dp height gives every copy block the same height on each
                        // page.
                        optionsCards[it].copy?.let { copy ->
                            ContentfulRichText(
                                text = copy,
                                textStyle = SdcTextStyle.default,
                                modifier = Modifier.padding(12.dp).height(56.dp)
                            )
                        }
                        // A missing cta leaves the button with empty text. The click handler comes
                        // straight from the entry, so each page's button runs its own action.
                        AppButton(
                            text = optionsCards[it].cta ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    24.dp
                                ),
                            theme = SdcButtonTheme.getMedium(SdcButtonTheme.outline),
                            onClick = optionsCards[it].onButtonClicked
                        )
                    }
                }
            }
        }
    }

}
