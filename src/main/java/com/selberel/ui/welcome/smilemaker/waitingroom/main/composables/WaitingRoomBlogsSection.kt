/*
 * Renders a waiting-room blog section: a padded title and rich-text marketing copy, then a
 * horizontally swipeable pager with one clickable card per post. All content comes from the
 * WaitingRoomBlogSectionUiState passed in. Strings and images are resolved through one resource
 * provider, and a tap on a card passes that post's blogInfo to the state's onItemClick callback.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.HorizontalPager
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.smilemaker.waitingroom.main.uistate.WaitingRoomBlogSectionUiState
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toPainter

@Composable
internal fun WaitingRoomBlogsSection(
    uiState: WaitingRoomBlogSectionUiState
) {
    // Fetched once per composition and reused for the title, every post image and every post
    // title.
    val resourceProvider = getResourceProvider()
    Box {
        Column(
            modifier = Modifier
                .padding(top = 30.dp)
        ) {
            // Only the header gets this horizontal inset; the pager below gets the same 20dp
            // through its contentPadding instead.
            Column(modifier = Modifier.padding(horizontal = 20.dp)) {
                Text(
                    text = uiState.title.getString(resourceProvider),
                    modifier = Modifier.padding(bottom = 20.dp),
                    style = SdcTextStyle.title3,
                )
                ContentfulRichText(
                    uiState.marketingCopy,
                    Modifier,
                    true,
                    textStyle = SdcTextStyle.title5,
                )
            }
            // The page count equals posts.size, so an empty list shows no cards. Pages are spaced
            // 32dp apart and inset 20dp on each side, lining up with the header text.
            HorizontalPager(
                count = uiState.posts.size,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 10.dp),
                itemSpacing = 32.dp,
                contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
                verticalAlignment = Alignment.Top
            ) { page ->
                Card(
                    modifier = Modifier.clickable {
                        // The page index always falls within posts, because the pager's count is
                        // posts.size.
                        uiState.onItemClick(uiState.posts[page].blogInfo)
                    },
                    elevation = 2.dp,
                ) {
                    Column {
                        // The image is a fixed 250dp tall and scaled to fill that height, so wide
                        // images may be cropped at the sides. A null contentDescription means
                        // accessibility services skip the image.
                        Image(
                            painter = uiState.posts[page].image.toPainter(resourceProvider),
                            contentDescription = null,
                            modifier = Modifier
                                .height(250.dp)
                                .fillMaxWidth(),
                            contentScale = ContentScale.FillHeight,
                        )
                        // The post title sits under the image with a 16dp inset at the sides and
                        // 12dp above and below.
                        Text(
                            text = uiState.posts[page].title.getString(resourceProvider),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                                .padding(vertical = 12.dp),
                        )
                    }
                }
            }
        }
    }
}
