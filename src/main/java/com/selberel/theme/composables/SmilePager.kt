/*
 * Shows a horizontally swipeable pager with one page per composable in screenList, driven by the
 * caller's PagerState.
 */
package com.selberel.theme.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
@Composable
fun SmilePager(pagerState: PagerState, screenList: List<@Composable () -> Unit>, modifier: Modifier = Modifier) {
    // The count is taken from screenList.size, so every page index is a valid list index; an empty
    // list gives no pages.
    HorizontalPager(
        count = screenList.size,
        state = pagerState,
        modifier = modifier
    ) { page -> screenList[page]() }
}
