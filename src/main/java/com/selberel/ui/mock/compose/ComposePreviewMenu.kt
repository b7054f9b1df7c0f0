/*
 * Builds one scrollable menu screen that starts a navigation graph of component and screen
 * previews. ComposePreviewScreen places two headed groups of full-width buttons inside the app
 * theme. Each button's click lambda sends the supplied navigator to one destination, so the screen
 * keeps no state of its own except its scroll offset. BaseButton gives every entry the same width
 * and label padding.
 */
package com.selberel.ui.mock.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.selberel.destinations.AlignersOrderedCardPreviewDestination
import com.selberel.destinations.IKAlignersInProductionCardPreviewDestination
import com.selberel.destinations.IkReviewingForTreatmentCardPreviewDestination
import com.selberel.destinations.IkReviewingForTreatmentNeedsClearanceCardPreviewDestination
import com.selberel.destinations.IkReviewingForTreatmentNotApproveCardPreviewDestination
import com.selberel.destinations.PostBuyNowViewDestination
import com.selberel.destinations.RenderRichTextPreviewDestination
import com.selberel.destinations.ShimmerPreviewDestination
import com.selberel.destinations.SmileTextFieldPreviewDestination
import com.selberel.destinations.TextsPreviewDestination
import com.selberel.destinations.ToolbarsPreviewDestination
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.foundation.SdcSpacing

/**
 * Start screen of the `ComposePreviewNavGraph`: a scrollable menu of buttons,
 * each opening a preview of a UI component or of a whole screen.
 *
 * @param navigator Used to navigate to the selected preview destination
 */
@ComposePreviewNavGraph(start = true)
@Composable
fun ComposePreviewScreen(
    navigator: DestinationsNavigator
) {
    // Everything below is drawn inside SmileTheme, so the headings and buttons sit under that
    // theme rather than a bare Material default.
    SmileTheme {
        Scaffold {
            // Padding comes before verticalScroll, so the 20-unit margin lies outside the
            // scrolling area and stays put while the buttons scroll within it. rememberScrollState
            // keeps the offset across recompositions. spacedBy adds a 10-unit gap between every
            // pair of children, headings included.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(SdcSpacing.spacing_20)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(SdcSpacing.spacing_10),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The heading's bottom padding of 20 adds to the 10-unit arrangement gap, so the
                // first button sits 30 units below this label.
                Text(
                    text = "UI Components",
                    modifier = Modifier.padding(bottom = SdcSpacing.spacing_20),
                    style = SmileTextStyle.heading3,
                )

                // Each lambda captures the navigator and navigates only when tapped. Going back
                // from a preview therefore returns to this menu.
                BaseButton("Text Labels") { navigator.navigate(TextsPreviewDestination) }
                BaseButton("Rende Rich Text") { navigator.navigate(RenderRichTextPreviewDestination) }
                BaseButton("Shimmer") { navigator.navigate(ShimmerPreviewDestination) }
                BaseButton("Text Fields") { navigator.navigate(SmileTextFieldPreviewDestination) }
                BaseButton("Toolbars") { navigator.navigate(ToolbarsPreviewDestination) }


                // Top padding of 40 plus the 10-unit gap leaves 50 units between the last
                // component button and this heading. Below it the gap is 30 units, the same as
                // under the first heading.
                Text(
                    text = "Upcoming Screens",
                    modifier = Modifier.padding(
                        top = SdcSpacing.spacing_40,
                        bottom = SdcSpacing.spacing_20
                    ),
                    style = SmileTextStyle.heading3,
                )

                // Screen and card previews follow in the order written, since the column stacks
                // its children top to bottom.
                BaseButton("Post Buy Now Screen") {
                    navigator.navigate(PostBuyNowViewDestination)
                }

                BaseButton("Aligners Ordered Card") {
                    navigator.navigate(AlignersOrderedCardPreviewDestination)
                }

                BaseButton("Reviewing For Treatment") {
                    navigator.navigate(IkReviewingForTreatmentCardPreviewDestination)
                }

                BaseButton("Aligner tracking | Aligners in production") {
                    navigator.navigate(IKAlignersInProductionCardPreviewDestination)
                }

                BaseButton("Reviewing For Treatment - not approve") {
                    navigator.navigate(IkReviewingForTreatmentNotApproveCardPreviewDestination)
                }

                BaseButton("Reviewing For Treatment - Needs Clearance") {
                    navigator.navigate(IkReviewingForTreatmentNeedsClearanceCardPreviewDestination)
                }
            }
        }
    }
}

/**
 * Wraps a Material button that fills the column width and pads its label by 4 units vertically, so
 * all menu entries share one size. onClick is passed straight through unchanged.
 */
@Composable
private fun BaseButton(
    text: String,
    onClick: () -> Unit,
) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Text(
            text = text,
            modifier = Modifier.padding(vertical = SdcSpacing.spacing_4),
        )
    }
}
