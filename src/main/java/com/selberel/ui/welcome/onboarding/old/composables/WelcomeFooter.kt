/*
 * Renders the onboarding footer: a page indicator above a row with a "learn more" text button and
 * a sign-in button, whose labels and click handlers come from OnBoardingUiState. The shared
 * PagerState drives both parts. Its current page picks the color scheme, and its scroll position
 * moves the indicator. On page 0 the surface and primary colors swap roles.
 * HorizontalPagerIndicator draws one inactive dot per page and lays a larger active dot over them,
 * shifted by the pager's fractional position so it slides during a swipe.
 */
package com.selberel.ui.welcome.onboarding.old.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import com.selberel.theme.SmileColors
import com.selberel.theme.composables.ButtonType
import com.selberel.theme.composables.SmileButton
import com.selberel.theme.composables.SmileTextButton
import com.selberel.theme.foundation.Sdc
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.onboarding.old.OnBoardingUiState
import com.selberel.utils.providers.getString

@Composable
fun WelcomeFooter(
    onBoardingUiState: OnBoardingUiState,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    // Passed to getString to turn each button's text value into a displayable string.
    val resourceProvider = getResourceProvider()
    // The first page uses inverted button colors
    val primaryButtonColor = if (pagerState.currentPage == 0) {
        MaterialTheme.colors.surface
    } else {
        MaterialTheme.colors.primary
    }
    // Text color mirrors the background choice: page 0 shows primary text on a surface-colored
    // button, and other pages show onPrimary on primary.
    val primaryButtonTextColor = if (pagerState.currentPage == 0) {
        MaterialTheme.colors.primary
    } else {
        MaterialTheme.colors.onPrimary
    }
    // The inactive dots keep the disabled color at 60% alpha on every page, so only the active dot
    // follows the page color scheme.
    val inactiveIndicatorColor = SmileColors.disabled.copy(alpha = 0.6f)
    // verticalScroll lets the footer scroll instead of clipping when the space given to it is
    // shorter than its content.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = SdcSpacing.spacing_20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = SdcSpacing.spacing_24),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // The active dot reuses the button color, so on each page it matches the buttons below
            // it.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier.wrapContentWidth(),
                activeColor = primaryButtonColor,
                inactiveColor = inactiveIndicatorColor,
                indicatorWidth = SdcSpacing.spacing_8,
                spacing = SdcSpacing.spacing_10
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = SdcSpacing.spacing_24),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weights share the row's width in proportion. With only 0.3 and 0.4 present, the text
            // button gets about 43% and the sign-in button about 57%.
            SmileTextButton(
                text = onBoardingUiState.learnMoreButton.text.getString(resourceProvider),
                modifier = Modifier
                    .weight(0.3f),
                buttonType = ButtonType.Label,
                textColor = primaryButtonColor,
                onClick = onBoardingUiState.learnMoreButton.onClick
            )
            // Arguments are passed by position, so their order must match SmileButton's parameter
            // list.
            SmileButton(
                onBoardingUiState.signInButton.text.getString(resourceProvider),
                Modifier.weight(0.4f),
                ButtonType.LabelLarge,
                primaryButtonColor,
                primaryButtonTextColor,
                onBoardingUiState.signInButton.onClick
            )
        }
    }
}

/**
 * Defaults chain off each other: inactiveColor derives from activeColor, and height and spacing
 * from width, so setting one width gives square dots spaced one width apart.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun HorizontalPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalContentColor.current.copy(LocalContentAlpha.current),
    inactiveColor: Color = activeColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp = Sdc.spacing.spacing_8,
    indicatorHeight: Dp = indicatorWidth,
    spacing: Dp = indicatorWidth,
    indicatorShape: Shape = CircleShape,
) {
    // CenterStart stacks the active dot on the dot row with both starting at the left edge, so an
    // offset of zero lines it up with the first dot.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One inactive dot is drawn per page.
            repeat(pagerState.pageCount) {
                Box(
                    modifier = Modifier
                        .size(indicatorWidth, indicatorHeight)
                        .background(inactiveColor, indicatorShape)
                )
            }
        }
        // Active indicator slides over the inactive ones following the scroll position
        Box(
            modifier = Modifier
                .offset {
                    // Read inside the offset lambda, so scroll changes re-place the dot at layout
                    // time without recomposing. The position is fractional, e.g. page 1 with
                    // offset 0.5 gives 1.5. Clamping to [0, pageCount - 1] keeps overscroll from
                    // pushing the dot past the end dots.
                    val position = pagerState.currentPage + pagerState.currentPageOffset
                    val next = position.coerceIn(0f, (pagerState.pageCount - 1).toFloat())
                    // Each page step moves spacing plus width. With the footer's 10dp spacing and
                    // 8dp width, position 1.5 gives 27dp, rounded to whole pixels.
                    IntOffset(((spacing + indicatorWidth) * next).roundToPx(), 0)
                }
                .size(indicatorWidth * 1.2f, indicatorHeight * 1.2f)
                .background(activeColor, indicatorShape)
        )
    }
}
