/*
 * Renders one review as a vertical block: a header row with an avatar, the reviewer's name, a
 * fixed verified-buyer label and the date, then a score indicator, the title, an expandable body,
 * an optional reply card and a closing divider. All content comes from a single ReviewCellUiState,
 * and the composable keeps no state of its own. A preview function builds sample state, including
 * a reply, to show the full layout.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.uiState.CommentRepliesUiState
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.uiState.ReviewCellUiState

@Composable
fun ReviewCell(review: ReviewCellUiState) {
    Column(
        modifier = Modifier.padding(top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The avatar gets only the first character of the user name, turned into a string.
            ReviewAvatar(review.userName.take(1))
            Column(
                modifier = Modifier.padding(start = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = review.userName, style = SdcTextStyle.extraSmall)
                Text(
                    text = stringResource(R.string.reviews_verified_buyer),
                    color = SdcColors.gray,
                    style = SdcTextStyle.extraSmall
                )
            }
            // The weighted spacer takes all free width in the row, so the date always sits at the
            // far end whatever the name's length.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = review.date,
                modifier = Modifier,
                color = SdcColors.gray,
                style = SdcTextStyle.extraSmall
            )
        }
        // Two chained paddings give 16dp above and 12dp below the score, separating it from the
        // header and the title.
        ReviewScoreIndicators(
            review.score,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(bottom = 12.dp)
        )
        Text(text = review.title, style = SdcTextStyle.big)
        ExpandableText(
            text = review.content,
            textColor = SdcColors.gray,
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(bottom = 24.dp),
            3
        )
        // The reply card is drawn only when the review carries a comment; when it is null, the
        // body text is followed directly by the divider.
        review.comment?.let { comment ->
            ReviewRepliesCard(comment)
        }
        // The divider ends each cell, so stacked cells are visually separated without extra
        // spacing.
        Divider(color = SdcColors.grayLightest)
    }
}

@Preview
@Composable
fun Preview_ReviewCell() {
    // The sample comment makes the preview show the optional reply card as well.
    val comment = CommentRepliesUiState(
        content = "We are incredibly grateful that you took the time out to leave us a 5-Star review.",
        createdAt = "09/30/19",
        displayName = "Store Owner",
        commentAvatar = "https://images.example/thumb.jpg"
    )
    val review = ReviewCellUiState(
        userName = "Alex R.",
        date = "09/30/19",
        title = "Finally smiling",
        content = "Ok so I signed up, not sure what I was getting myself into, and after about two months I couldn't believe the results even then",
        score = 5.0,
        comment = comment
    )

    Box(
        modifier = Modifier.padding(0.dp, 0.dp).background(SdcColors.white),
        contentAlignment = Alignment.TopStart
    ) {
        ReviewCell(review)
    }
}
