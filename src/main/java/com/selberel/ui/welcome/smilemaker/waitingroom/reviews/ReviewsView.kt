/*
 * Draws a white, padded reviews column from one ReviewsUiState: a title, a score summary, a filter
 * section, one cell per review and a load-more button. Data only flows from the state into the
 * child composables. User actions go back out only through the lambdas the state carries,
 * filterSelected and loadMoreClick, so the screen keeps no state of its own.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.theme.composables.SmileTextButton
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables.ReviewCell
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables.ReviewsFiletSection
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables.ReviewsScoreView
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toTextInfo

@Composable
fun ReviewsView(uiState: ReviewsUiState) {
    // The provider is read once per composition and used to resolve the title's text info into a
    // string.
    val resourceProvider = getResourceProvider()
    Column(
        Modifier
            .background(SdcColors.white)
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = uiState.title.getString(resourceProvider),
            modifier = Modifier.padding(bottom = 32.dp),
            style = SdcTextStyle.title1,
        )

        ReviewsScoreView(uiState.averageScore, uiState.totalReviews)
        ReviewsFiletSection(
            reviews = uiState.totalReviews,
            itemClick = uiState.filterSelected
        )

        // Cells follow list order with no keys; an empty list draws no cells.
        uiState.reviews.forEach {
            ReviewCell(it)
        }

        // The button is shown whatever the list size or total count, so it still appears after the
        // last page.
        SmileTextButton(
            text = stringResource(id = R.string.reviews_load_more),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 20.dp, bottom = 60.dp),
            textColor = SdcColors.primary
        ) {
            // Paging is left to the caller; this only forwards the click.
            uiState.loadMoreClick()
        }
    }
}

@Preview
@Composable
fun Preview_ReviewView() {
    // With an empty review list, the preview shows only the title, score, filter section and
    // button.
    ReviewsView(
        ReviewsUiState(
            title = "Title".toTextInfo(),
            totalReviews = 1000,
            averageScore = 2.5,
            reviews = emptyList(),
            filterSelected = {},
            loadMoreClick = {}
        )
    )
}
