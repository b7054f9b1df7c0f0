/*
 * Renders the waiting-room screen as one Compose function that reads every flag, sub-state and
 * click handler from a single WaitingRoomUiState and picks one of two vertically scrolling
 * layouts. When the scan was skipped, it shows a fixed list of cards. Otherwise, a collapsible
 * progress bar sits above the scrolling content, and the show flags and isMTPError decide which
 * cards appear. Both layouts share one ScrollState, so the progress bar can follow how far the
 * list has scrolled, and onWebViewEvent is forwarded only to AlignerOptionsView.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.theme.composables.DisclaimerText
import com.selberel.theme.foundation.Sdc
import com.selberel.theme.foundation.SdcColors
import com.selberel.ui.welcome.smilemaker.composables.guarantee.LifetimeSmileGuaranteeCard
import com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions.AlignerOptionsView
import com.selberel.ui.welcome.smilemaker.customSmilePlan.composables.AddToCartView
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoCard
import com.selberel.ui.welcome.smilemaker.waitingroom.composables.WaitingRoomBuyNowCard
import com.selberel.ui.welcome.smilemaker.waitingroom.composables.WhySdcCard
import com.selberel.ui.welcome.smilemaker.waitingroom.main.composables.CollapsibleWaitingRoomProgressBar
import com.selberel.ui.welcome.smilemaker.waitingroom.main.composables.KitOnlyCard
import com.selberel.ui.welcome.smilemaker.waitingroom.main.composables.ScanOptionsCard
import com.selberel.ui.welcome.smilemaker.waitingroom.main.composables.StartInPersonCard
import com.selberel.ui.welcome.smilemaker.waitingroom.main.composables.WaitingRoomBlogsSection
import com.selberel.ui.welcome.smilemaker.waitingroom.main.composables.WaitingRoomGoBackToCard
import com.selberel.ui.welcome.smilemaker.waitingroom.reviews.ReviewsSection
import com.selberel.ui.welcome.smilemaker.waitingroom.stackla.StacklaPostsSection
import com.selberel.utils.providers.toTextInfo

@Composable
fun WaitingRoomView(uiState: WaitingRoomUiState, onWebViewEvent: ((String) -> (Unit))? = null) {
    // The topBar slot is empty, so no app bar is drawn above the body.
    Scaffold(
        topBar = {
        }
    ) {
        // Remembered above the branch so the position survives recomposition. In the non-skipped
        // branch this one instance both scrolls the inner Column and is handed to
        // CollapsibleWaitingRoomProgressBar. Creating a second state would break that link.
        val scrollState = rememberScrollState()
        // The outer Column does not scroll. In the non-skipped branch it stacks the progress bar
        // above the scrolling inner Column, so the bar stays outside the scrolled content.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(SdcColors.grayLightest),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if (uiState.scanSkipped) {
                // Scan skipped: no progress bar, in-person card first and add-to-cart offer
                with(uiState) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        StartInPersonCard(nearbyLocations = onNavigateToNearbyLocations)
                        StacklaPostsSection()
                        WhySdcCard(uiState = waitingRoomWhySdc)
                        // AddToCartView is drawn only when addToCartUIState is non-null. With
                        // null, the section is left out and nothing replaces it.
                        addToCartUIState?.let {
                            AddToCartView(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp)
                                    .background(SdcColors.white),
                                addToCartUIState = it
                            )
                        }
                        ReviewsSection()
                        LifetimeSmileGuaranteeCard(
                            uiState = lifeSmileGuaranteeUIState
                        )
                        Spacer(Modifier.height(20.dp))
                        WaitingRoomGoBackToCard(onBackToOnBoarding = onBackToOnBoarding)
                        // The disclaimer title comes from a string resource converted with
                        // toTextInfo, while the body is taken directly from the state.
                        DisclaimerText(
                            titleText = stringResource(id = R.string.disclaimer_title).toTextInfo(),
                            bodyText = disclaimerBody,
                            modifier = Modifier.padding(
                                horizontal = Sdc.spacing.spacing_20,
                                vertical = Sdc.spacing.spacing_10
                            )
                        )
                    }
                }
            } else {
                CollapsibleWaitingRoomProgressBar(
                    uiState = uiState.waitingRoomProgressBarState,
                    scrollState = scrollState
                )
                with(uiState) {
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // At most one top card is chosen, and the flags are checked in order. If
                        // showScanOptionsCard and showKitOnlyCard are both true, only the
                        // scan-options branch runs. If its sub-state is then null, no top card is
                        // drawn, even though the kit-only flag is set.
                        when {
                            showScanOptionsCard -> {
                                waitingRoomScanOptionsCardUiState?.let {
                                    ScanOptionsCard(it)
                                }
                            }

                            showKitOnlyCard -> {
                                waitingRoomKitOnlyCardUiState?.let {
                                    KitOnlyCard(it)
                                }
                            }

                            showStartInPersonScpErrorCard -> {
                                StartInPersonCard(nearbyLocations = onNavigateToNearbyLocations)

                            }
                        }
                        // isMTPError swaps the explainer video and the blog section for an extra
                        // WhySdcCard plus a buy-now card that calls onBackToEmailScreen.
                        if (!isMTPError) {
                            ExplainerVideoCard(
                                uiState = waitingRoomExplainerVideo
                            )
                        }
                        if (showStartInPerson) {
                            // isTreatmentSectionVisible is false, and null is passed positionally
                            // as the third argument. The same showStartInPerson flag also adds
                            // StartInPersonCard near the bottom, so both appear together.
                            AlignerOptionsView(
                                modifier = Modifier.padding(
                                    top = 40.dp,
                                    start = 20.dp,
                                    end = 20.dp
                                ),
                                isTreatmentSectionVisible = false,
                                null,
                                onWebViewEvent = onWebViewEvent
                            )
                        }
                        StacklaPostsSection()
                        // Kotlin's Boolean or evaluates both operands, and the card shows when
                        // either the in-progress or the uploading flag is true. The error block
                        // below draws its own WhySdcCard regardless of these two flags.
                        if (showWhyScdInProgress.or(showWhyScdUploading)) {
                            WhySdcCard(uiState = waitingRoomWhySdc)
                        }
                        if (isMTPError) {
                            WhySdcCard(waitingRoomWhySdc)
                            WaitingRoomBuyNowCard(
                                onBackToEmailScreen = onBackToEmailScreen,
                                uiState = waitingRoomBuyNow
                            )
                        }
                        ReviewsSection()
                        // The blog section needs both conditions: no error, and a non-null
                        // waitingRoomBlogUiState. For example, a null blog state with isMTPError
                        // false still shows nothing here.
                        if (!isMTPError) {
                            waitingRoomBlogUiState?.let {
                                WaitingRoomBlogsSection(uiState = it)
                            }
                        }
                        LifetimeSmileGuaranteeCard(
                            uiState = lifeSmileGuaranteeUIState
                        )
                        Spacer(Modifier.height(20.dp))
                        // Reads the same field that with(uiState) exposes as showStartInPerson,
                        // placing the card after the spacer and before the back-to-onboarding
                        // card.
                        if (uiState.showStartInPerson) {
                            StartInPersonCard(nearbyLocations = onNavigateToNearbyLocations)
                        }
                        // Both branches end with the same back card and disclaimer, so any change
                        // to this footer has to be made in both places.
                        WaitingRoomGoBackToCard(onBackToOnBoarding = onBackToOnBoarding)
                        DisclaimerText(
                            titleText = stringResource(id = R.string.disclaimer_title).toTextInfo(),
                            bodyText = disclaimerBody,
                            modifier = Modifier.padding(
                                horizontal = Sdc.spacing.spacing_20,
                                vertical = Sdc.spacing.spacing_10
                            )
                        )
                    }
                }
            }
        }
    }
}
