/*
 * Renders a screen as one vertically scrolling column of sections, all fed from a single
 * CustomSmilePlanUIState, with a preview that builds a minimal state. Data flows downward only:
 * copy, sub-states and callbacks from the state go to child composables. The one way out to the
 * caller is the optional onWebViewEvent, which goes to the aligner options. Calls in the column
 * appear on screen in the order they are written, and spacers of spacing_20 separate the card
 * groups.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.selberel.R
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.DisclaimerText
import com.selberel.theme.foundation.Sdc
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.welcome.smilemaker.composables.guarantee.LifetimeSmileGuaranteeCard
import com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions.AlignerOptionsView
import com.selberel.ui.welcome.smilemaker.customSmilePlan.composables.AddToCartView
import com.selberel.ui.welcome.smilemaker.customSmilePlan.composables.ChatNowCard
import com.selberel.ui.welcome.smilemaker.customSmilePlan.composables.MtpDesignCard
import com.selberel.ui.welcome.smilemaker.customSmilePlan.state.CustomSmilePlanUIState
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoCard
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoUi
import com.selberel.ui.welcome.smilemaker.pricingCard.PricingCardView
import com.selberel.ui.welcome.smilemaker.pricingCard.WAITING_ROOM_COMPLETED_STATUS
import com.selberel.ui.welcome.smilemaker.smileScanner.composables.ShareCard
import com.selberel.ui.welcome.smilemaker.waitingroom.stackla.StacklaPostsSection
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

/**
 * onWebViewEvent defaults to null, so a caller that omits it, like the preview, passes null
 * straight through to AlignerOptionsView.
 */
@Composable
internal fun CustomSmilePlanView(
    uiState: CustomSmilePlanUIState,
    onWebViewEvent: ((String) -> Unit)? = null
) {
    // verticalScroll with a remembered scroll state keeps the scroll position across
    // recompositions; reordering the calls below reorders the screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {

        // Safe calls mean a null headerCopy or richText reaches toRichTextInfo as null, which
        // compiles only because it extends a nullable receiver; there is no bottom padding because
        // the subheader's top padding of spacing_8 sets the gap.
        ContentfulRichText(
            text = uiState.headerCopy?.richText.toRichTextInfo(),
            modifier = Modifier
                .padding(
                    start = SdcSpacing.spacing_20,
                    top = SdcSpacing.spacing_20,
                    end = SdcSpacing.spacing_20,
                ),
            textStyle = SdcTextStyle.title2
        )

        // This block's bottom padding of spacing_20 is the only space between the header text and
        // MtpDesignCard.
        ContentfulRichText(
            text = uiState.subHeaderCopy?.richText.toRichTextInfo(),
            modifier = Modifier
                .padding(
                    start = SdcSpacing.spacing_20,
                    top = SdcSpacing.spacing_8,
                    end = SdcSpacing.spacing_20,
                    bottom = SdcSpacing.spacing_20
                ),
            textStyle = SdcTextStyle.small
        )

        MtpDesignCard(uiState)

        StacklaPostsSection()

        // The click handler comes from uiState.updateTreatmentTimeValue, and web view events go to
        // the caller's onWebViewEvent.
        AlignerOptionsView(
            modifier = Modifier.padding(SdcSpacing.spacing_20),
            alignerOptionEvent = uiState.updateTreatmentTimeValue,
            onWebViewEvent = onWebViewEvent
        )

        ShareCard(onSharedClick = uiState.onSharedClick)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = SdcSpacing.spacing_20)
        )

        ExplainerVideoCard(uiState.customSmileViewExplainerVideo)

        LifetimeSmileGuaranteeCard(uiState.lifeSmileGuaranteeUIState)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = SdcSpacing.spacing_20)
        )

        // The count is a fixed 3 here, not read from uiState.
        PricingCardView(status = WAITING_ROOM_COMPLETED_STATUS)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = SdcSpacing.spacing_20)
        )

        ChatNowCard(uiState.chatNowCardUiState)

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = SdcSpacing.spacing_20)
        )

        // let runs only for a non-null addToCartUIState; when it is null the block is skipped, the
        // spacers before and after it become adjacent, and the gap grows from 20 to 40 spacing
        // units (2 × spacing_20).
        uiState.addToCartUIState?.let { addToCartUIState ->
            AddToCartView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = SdcSpacing.spacing_20)
                    .background(SdcColors.white),
                addToCartUIState
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = SdcSpacing.spacing_20)
        )

        // Both disclaimer strings are resolved with stringResource inside composition, so they
        // follow the current configuration's locale.
        val disclaimerDescription = stringResource(R.string.scan_scanner_disclaimer_body_text).toTextInfo()
        val disclaimerTitle = stringResource(R.string.disclaimer_title).toTextInfo()

        // Horizontal padding matches the other sections at spacing_20, taken here through
        // Sdc.spacing rather than SdcSpacing.
        DisclaimerText(
            titleText = disclaimerTitle,
            bodyText = disclaimerDescription,
            modifier = Modifier.padding(horizontal = Sdc.spacing.spacing_20, vertical = Sdc.spacing.spacing_10),
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = SdcSpacing.spacing_20)
        )
    }
}

/**
 * The preview's state has false as its first positional argument, no add-to-cart state, so that
 * block is skipped, and no-op callbacks; onWebViewEvent is left at its null default.
 */
@Preview
@Composable
fun CustomSmilePlanViewPreview() {
    CustomSmilePlanView(
        CustomSmilePlanUIState(
            false,
            customSmileViewExplainerVideo = ExplainerVideoUi(
                title = R.string.explainer_video_title.toTextInfo(),
                description = R.string.explainer_video_description.toTextInfo(),
                onClick = {}
            ),
            addToCartUIState = null,
            onTreatmentOptionChange = {},
            onSharedClick = {},
            updateTreatmentTimeValue = ::updateTreatmentTime
        )
    )
}

private fun onAddToCartClick() {

}

/**
 * The preview passes this as ::updateTreatmentTime for updateTreatmentTimeValue, so a
 * treatment-time click there runs this empty body.
 */
internal fun updateTreatmentTime() {

}
