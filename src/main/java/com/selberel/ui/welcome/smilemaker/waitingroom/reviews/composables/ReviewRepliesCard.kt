/*
 * Renders one reply beneath a review as a Compose card: a 20dp-indented vertical rule sits beside
 * a column with a header row and the reply body. The header shows an optional avatar, the display
 * name and the creation time pushed to the far end. All values come from a CommentRepliesUiState,
 * and a preview builds one from sample strings.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.reviews.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.uiState.CommentRepliesUiState

@Composable
fun ReviewRepliesCard(commentReplies: CommentRepliesUiState) {
    Row(
        modifier = Modifier
            .padding(start = 20.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The rule's height is fixed at 92dp and does not follow the height of the reply text.
        Divider(
            modifier = Modifier
                .height(92.dp)
                .width(2.dp),
            color = SdcColors.primary
        )
        Column(
            modifier = Modifier.padding(start = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The avatar is drawn only when commentAvatar is non-null. Otherwise the name
                // starts right after the spacer.
                commentReplies.commentAvatar?.let { RepliesAvatar(it) }
                // Start padding on an empty Spacer gives a fixed 10dp gap.
                Spacer(modifier = Modifier.padding(start = 10.dp))
                Text(
                    text = commentReplies.displayName,
                    style = SdcTextStyle.eyebrow.copy(color = SdcColors.primary)
                )
                // The weighted spacer takes all leftover row width, so the timestamp is pushed to
                // the right edge.
                Spacer(modifier = Modifier.weight(1f))
                Text(text = commentReplies.createdAt, modifier = Modifier, color = SdcColors.gray, style = SdcTextStyle.extraSmall)
            }
            // Passes 3 as minimizedMaxLines. The 24dp bottom padding separates this reply from
            // whatever is laid out below it.
            ExpandableText(
                text = commentReplies.content,
                textColor = SdcColors.gray,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(bottom = 24.dp),
                minimizedMaxLines = 3,
            )
        }
    }
}


@Composable
@Preview
fun ReviewRepliesCardPreview() {
    // The arguments are positional, so their order must match the CommentRepliesUiState
    // constructor.
    ReviewRepliesCard(commentReplies = CommentRepliesUiState(
        "We are incredibly grateful that you took the time out to leave us a 5-Star review.",
        "09/30/19",
        "Store Owner",
        "https://images.example/avatar/thumb.jpg"
    ))
}
