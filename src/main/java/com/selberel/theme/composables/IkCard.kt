/*
 * Renders a card from an IkCardUiState: a rich-text title beside a fixed-size image, a rich-text
 * body below them, and an outlined button that appears only in some states. Data flows one way
 * from the state object into the composable, and nothing here holds or changes state. The preview
 * functions build IkCardUiState either from literal text held in a CardDashboard or from string
 * and drawable resources, through toTextInfo and toImageInfo, so each variant of the card can be
 * rendered in isolation.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selberel.R
import com.selberel.data.model.contentful.home.CardDashboard
import com.selberel.theme.components.AppButton
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.theme.white
import com.selberel.ui.mock.compose.ComposePreviewNavGraph
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes
import com.selberel.utils.carousel.IkCardUiState
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toPainter
import com.selberel.utils.providers.toTextInfo

/**
 * The outer padding spaces the card from its neighbours, while the Column's own padding below sets
 * the inner margin on the white background.
 */
@Composable
fun IkCard(ikCardUiState: IkCardUiState) = Card(
    modifier = Modifier.padding(SdcSpacing.spacing_20),
    shape = shapes.medium
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(white)
            .padding(SdcSpacing.spacing_20),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Row fills the width so the weighted title can take whatever space the 64-unit image
        // leaves.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1f) the title is measured after the fixed-size image, so long titles
            // wrap rather than push the image off the row; the end padding keeps a gap between
            // them.
            ContentfulRichText(
                ikCardUiState.title,
                modifier = Modifier
                    .padding(end = SdcSpacing.spacing_14)
                    .weight(1f),
                textStyle = SdcTextStyle.title4
            )

            // The painter is resolved from the state's image info with the app resource provider,
            // and the image is always drawn as a 64 by 64 square whatever its source size.
            Image(
                painter = ikCardUiState.image.toPainter(resourceProvider = getResourceProvider()),
                contentDescription = null,
                modifier = Modifier
                    .height(SdcSpacing.spacing_64)
                    .width(SdcSpacing.spacing_64)

            )
        }

        // The body sits under the title row with a 24-unit top gap and uses the default text
        // style, since no textStyle is passed.
        ContentfulRichText(
            ikCardUiState.body,
            modifier = Modifier.padding(top = SdcSpacing.spacing_24)
        )
        // The button is shown only when both its label and its action are set
        if (ikCardUiState.btnText != null && ikCardUiState.onClick != null) {
            // btnText is a string resource id, so the label is looked up at composition time.
            AppButton(
                text = stringResource(id = ikCardUiState.btnText),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SdcSpacing.spacing_24)
                    .align(Alignment.CenterHorizontally),
                theme = SdcButtonTheme.outline,
                onClick = ikCardUiState.onClick
            )
        }
    }
}

@ComposePreviewNavGraph
@Composable
fun AlignersOrderedCardPreview() {
     // media is null here, so the image info passed to the card is built from a null value.
     val dashboard = CardDashboard(
         headline = "Your HD impression kit is on the way.",
         media = null,
         bodyCopy = "We\u2019ve received your payment and your kit should arrive within 24\u201348 hours. Watch for delivery notifications on email or SMS. Upon completing the kit, ship it back to us right away with the prepaid postage and we\u2019ll begin the process to complete your Smile PrescriptionTM. \n\nPro tip: The sooner you return the kit, the sooner you can start on your dream smile."
     )
     // Only title, image and body are passed, so btnText and onClick stay unset and no button is
     // drawn.
     IkCard(
         IkCardUiState(
         dashboard.headline.toTextInfo(),
         dashboard.media.toImageInfo(), dashboard.bodyCopy.toTextInfo()
     )
     )
}

@ComposePreviewNavGraph
@Composable
fun IkReviewingForTreatmentCardPreview() {
    // Every field comes from resources, which shows how the card looks with localized text and a
    // bundled drawable.
    IkCard(
        IkCardUiState(
            R.string.ik_reviewing_for_treatment_title.toTextInfo(),
            R.drawable.ic_reviewing_for_treatment.toImageInfo(), R.string.ik_reviewing_for_treatment_text.toTextInfo()
        )
    )
}

@ComposePreviewNavGraph
@Composable
fun IkReviewingForTreatmentNotApproveCardPreview() {
    // A button label is given but no click action, so the check in IkCard still leaves the button
    // out of this preview.
    IkCard(
        IkCardUiState(
            R.string.ik_reviewing_for_treatment_not_approved_title.toTextInfo(),
            R.drawable.ic_reviewing_for_treatment_not_approved.toImageInfo(), R.string.ik_reviewing_for_treatment_not_approved_body.toTextInfo(), R.string.ik_reviewing_for_treatment_not_approved_btn_text
        )
    )
}

@ComposePreviewNavGraph
@Composable
fun IkReviewingForTreatmentNeedsClearanceCardPreview() {
    // Same shape as the not-approved preview: the label is set without onClick, so no button
    // renders.
    IkCard(
        IkCardUiState(
            R.string.ik_reviewing_for_treatment_needs_clearance_title.toTextInfo(),
            R.drawable.ic_reviewing_for_treatment_needs_clearance.toImageInfo(), R.string.ik_reviewing_for_treatment_needs_clearance_body.toTextInfo(), R.string.ik_reviewing_for_treatment_needs_clearance_btn_text
        )
    )
}
