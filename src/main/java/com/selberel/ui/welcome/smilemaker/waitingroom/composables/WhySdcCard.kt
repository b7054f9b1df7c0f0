/*
 * Renders a white card with a rich-text title above a swipeable horizontal pager of three pages,
 * each showing one mini card from the UI state and a row of page dots. WhySdcCard owns the pager
 * state and picks each page's list entry by the page index. WhySdcCardContent draws one entry as a
 * bordered card: a small icon with a headline beside it, and body text below. Nullable content is
 * passed through the conversion helpers before it reaches ContentfulRichText or Image.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.Sdc
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.theme.white
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes
import com.selberel.ui.welcome.smilemaker.fullVideo.poepe.DotsIndicator
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomWhySdcUIState
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.theme.SmileColors

@OptIn(ExperimentalPagerApi::class)
@Composable
fun WhySdcCard(uiState: WaitingRoomWhySdcUIState) {
    // Both the pager's page count and the number of dots come from this value, so the pager always
    // has three pages whatever the list length, and page n shows listCards entry n.
    val dotsSize = 3
    Box(modifier = Modifier.fillMaxSize().background(SdcColors.white)) {
        Column(
            modifier = Modifier
                .background(SdcColors.white).fillMaxSize()
                .padding(20.dp)
        ) {
            // Remembered across recompositions so the selected page survives. The pager and every
            // dot row share it.
            val state = rememberPagerState()
            ContentfulRichText(
                uiState.title,
                modifier = Modifier.padding(bottom = 20.dp),
                textStyle = SdcTextStyle.title3
            )
            HorizontalPager(
                count = dotsSize, modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth(), state = state
            ) { page ->
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box {
                        // A null listCards gives a null card, which WhySdcCardContent accepts. The
                        // index is the page number, 0 to 2.
                        WhySdcCardContent(uiState.listCards?.getOrNull(page))
                    }
                    // Each page draws its own dot row, but all rows read state.currentPage, so
                    // while swiping between pages 0 and 1 both visible rows highlight the same
                    // dot.
                    DotsIndicator(
                        totalDots = dotsSize,
                        selectedIndex = state.currentPage,
                        selectedColor = Sdc.colors.primary,
                        unselectedColor = SmileColors.disabled.copy(alpha = 0.6f),
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(20.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun WhySdcCardContent(mini: CardMini?) {
    // Taken from the composition and handed to toPainter so the card's image can be resolved.
    val resourceProvider = getResourceProvider()
    Card(
        shape = shapes.medium,
        border = BorderStroke(
            width = 1.dp,
            brush = SolidColor(SdcColors.grayLightest)
        )
    ) {
        // Body copy, which is null if the card, its marketingCopy or its richText is missing. It
        // is converted at the bottom of the column.
        val s = mini?.marketingCopy?.richText
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(white)
                .padding(20.dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(bottom = 14.dp)
                    .fillMaxWidth().wrapContentHeight()
            ) {
                // Fixed 20 by 20 dp icon at the start of the row. The headline's 14 dp start
                // padding places it beside the icon.
                Image(
                    mini?.image.toImageInfo().toPainter(resourceProvider),
                    contentDescription = null, // decorative element
                    modifier = Modifier
                        .height(20.dp)
                        .width(20.dp),
                )
                ContentfulRichText(
                    mini?.headlineMarketingCopy?.richText.toRichTextInfo(),
                    modifier = Modifier.padding(start = 14.dp),
                    textStyle = SdcTextStyle.title6
                )
            }
            // Small body text under the icon row, separated from it by the row's 14 dp bottom
            // padding.
            ContentfulRichText(s.toRichTextInfo(), textStyle = SdcTextStyle.small)
        }
    }
}
