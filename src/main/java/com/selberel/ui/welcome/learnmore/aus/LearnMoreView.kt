/*
 * Renders one scrolling page of four steps, then aligner options, a pricing card and a disclaimer,
 * with a call-to-action button pinned over the bottom edge. All content and the click handler come
 * from the LearnMoreUiState passed in. The only state the view keeps is the scroll position. Each
 * step gets at least the screen's height, so a step fills the viewport on its own.
 */
package com.selberel.ui.welcome.learnmore.aus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.theme.composables.DisclaimerText
import com.selberel.theme.composables.SmileButton
import com.selberel.theme.foundation.Sdc
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.welcome.learnmore.composables.LearnMoreAlignersTime
import com.selberel.ui.welcome.learnmore.composables.LearnMoreStep
import com.selberel.ui.welcome.learnmore.composables.LearnMoreTextBox
import com.selberel.ui.welcome.learnmore.composables.PricingLearnMoreCardView
import com.selberel.utils.providers.getString
import com.selberel.utils.providers.toTextInfo

@Composable
fun LearnMoreView(uiState: LearnMoreUiState) {
    // screenHeightDp is the current configuration's screen height in dp, so a value of 800 becomes
    // 800.dp and sets the minimum height of each step.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Box draws its children in order, so the button column declared second is drawn on top of the
    // scrolling content.
    Box {
        // The scroll state is remembered across recompositions, so content taller than the screen
        // scrolls and keeps its position.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxHeight()
                .fillMaxWidth()
                .background(color = SdcColors.white)
        ) {
            LearnMoreStep(
                state = uiState.step0,
                modifier = Modifier.sizeIn(minHeight = screenHeight)
            )

            LearnMoreStep(
                state = uiState.step1,
                modifier = Modifier.sizeIn(minHeight = screenHeight)
            )

            // Both children of this Box start at its top-left corner, and the Box takes the larger
            // of their sizes. The bottom-arranged column places a spacing_120-tall strip at the
            // bottom of a screen-high area, and step2 is drawn over that strip.
            Box {
                Column(modifier = Modifier.sizeIn(minHeight = screenHeight), verticalArrangement = Arrangement.Bottom) {
                    Box(modifier = Modifier
                        .sizeIn(minHeight = Sdc.spacing.spacing_120)
                        .fillMaxWidth()
                    )
                }
                LearnMoreStep(
                    state = uiState.step2,
                    modifier = Modifier.sizeIn(minHeight = screenHeight)
                )
            }

            LearnMoreStep(
                state = uiState.step3,
                modifier = Modifier.sizeIn(minHeight = screenHeight)
            )

            LearnMoreTextBox(
                title = uiState.differentOptionSameIdeaTitle,
                description = uiState.differentOptionSameIdeaBody
            )

            // The same composable renders both aligner sections, nighttime first and then
            // full-time.
            LearnMoreAlignersTime(
                uiState = uiState.learnMoreNighttimeAligners
            )

            LearnMoreAlignersTime(
                uiState = uiState.learnMoreFullTimeAligners
            )

            Spacer(modifier = Modifier.height(Sdc.spacing.spacing_60))

            PricingLearnMoreCardView(
                uiState = uiState.pricingCard
            )

            Spacer(modifier = Modifier.height(Sdc.spacing.spacing_20))

            // The title comes from a fixed string resource, while the body comes from uiState.
            DisclaimerText(
                titleText = stringResource(id = R.string.disclaimer_title).toTextInfo(),
                bodyText = uiState.disclaimerBody,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(
                        horizontal = Sdc.spacing.spacing_20,
                        vertical = Sdc.spacing.spacing_10
                    )
            )

            // This space ends the scroll content, so at full scroll it is the part that sits under
            // the pinned button.
            Spacer(modifier = Modifier.height(Sdc.spacing.spacing_60))
        }
        // The column is aligned to the Box's bottom, and its background keeps scrolled content
        // from showing behind the button.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(color = MaterialTheme.colors.onPrimary)
        ) {
            // The modifiers apply in order: fill the width, inset by spacing_8 vertically and
            // spacing_16 horizontally, then cap the width at spacing_335. On a wide screen the
            // button therefore stays at the cap and is centred.
            SmileButton(
                text = uiState.btnTitle.getString(getResourceProvider()),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .padding(vertical = Sdc.spacing.spacing_8)
                    .padding(
                        horizontal = Sdc.spacing.spacing_16
                    )
                    .sizeIn(maxWidth = Sdc.spacing.spacing_335),
                onClick = uiState.onCtaClick
            )
        }
    }
}
