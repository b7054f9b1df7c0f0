/*
 * Renders a card of aligner options: a rich-text title, a tab bar whose selection goes back to the
 * UI state, body and wear-time text, an optional treatment-time line, and a pricing row with an
 * info button that opens a disclaimer popup. All displayed values come from the view model's
 * observed UI state. One-shot events from the view model are collected once and forwarded to the
 * caller's optional callbacks. The popup width is measured from the pricing row after layout, so
 * the popup is sized on the recomposition that follows placement.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import com.selberel.R
import com.selberel.data.utils.observeEvent
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.composables.AppPopup
import com.selberel.theme.composables.AppTabBar
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.ui.mock.compose.checkout.ui.theme.shapes
import com.selberel.ui.welcome.smilemaker.customSmilePlan.aligneroptions.status.AlignerOptionsEvent
import com.selberel.utils.providers.pluralToTextInfo
import com.selberel.utils.providers.toRichTextInfo
import com.selberel.utils.providers.toTextInfo

import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext

/**
 * Unless the caller passes a view model, one is resolved from Koin's root scope. Both callbacks
 * are nullable, and an event whose callback is null is dropped.
 */
@OptIn(KoinInternalApi::class)
@Composable
fun AlignerOptionsView(
  modifier: Modifier = Modifier,
  isTreatmentSectionVisible: Boolean = true,
  alignerOptionEvent: (() -> Unit)? = null,
  onWebViewEvent: ((String) -> Unit)? = null,
  viewModel: AlignerOptionsViewModel = koinViewModel(scope = GlobalContext.get().scopeRegistry.rootScope)
) {
  val lifecycleOwner = LocalLifecycleOwner.current
  val uiState by viewModel.observeUiState()
  val density = LocalDensity.current.density

  // Drives the popup's expanded flag. The info button sets it to true and dismissing the popup
  // sets it to false.
  var popupControl by remember { mutableStateOf(false) }
  // Starts at a spacing token and is replaced by the measured row width once the info button has
  // been placed.
  var popupWidth by remember { mutableStateOf(SdcSpacing.spacing_300) }

  // Keyed on Unit, so initialization and the event observer run once when the view enters
  // composition, not on every recomposition.
  LaunchedEffect(Unit) {
    viewModel.initialize(lifecycleOwner.lifecycle)
    // Observation is tied to lifecycleOwner, the same owner whose lifecycle is handed to
    // initialize just above.
    viewModel.onEvent().observeEvent(lifecycleOwner) { event ->
      when (event) {
        is AlignerOptionsEvent.NavigateToAddToCart -> {
          // The URL is forwarded first. The branch event below is still sent even when
          // onWebViewEvent is null.
          onWebViewEvent?.invoke(event.url)
          viewModel.sendAddToCardBranchEvent()
        }

        is AlignerOptionsEvent.GetAlignerOption -> alignerOptionEvent?.invoke()
      }
    }
  }

  Card(
    modifier = modifier.fillMaxWidth(),
    shape = shapes.medium
  ) {
    Column(
      modifier = Modifier.padding(SdcSpacing.spacing_20)
    ) {
      ContentfulRichText(text = uiState.comfortSenseTitle.toRichTextInfo(), textStyle = SdcTextStyle.title4)
      AppTabBar(
        items = uiState.options,
        onTabChanged = { index: Int ->
          uiState.onTreatmentOptionChange(index)
        },
        modifier = Modifier.padding(top = SdcSpacing.spacing_24)
      )
      ContentfulRichText(
        text = uiState.body,
        textStyle = SdcTextStyle.default,
        modifier = Modifier.padding(top = SdcSpacing.spacing_24)
      )
      ContentfulRichText(
        text = "Wear time".toTextInfo(),
        textStyle = with(SdcTextStyle) { default.black },
        modifier = Modifier.padding(top = SdcSpacing.spacing_24)
      )
      ContentfulRichText(
        text = uiState.wearTime,
        textStyle = SdcTextStyle.default,
        modifier = Modifier.padding(top = SdcSpacing.spacing_4)
      )
      // When this is false, as in the preview, both treatment lines are omitted and the pricing
      // row moves up directly under the wear time.
      if (isTreatmentSectionVisible) {
        ContentfulRichText(
          text = "Treatment time".toTextInfo(),
          textStyle = with(SdcTextStyle) { default.black },
          modifier = Modifier.padding(top = SdcSpacing.spacing_24)
        )
        // treatmentTimeValue both selects the plural form and fills the format argument, so a
        // count of 6 picks the plural quantity string and inserts 6.
        ContentfulRichText(
          text = R.plurals.plural_months.pluralToTextInfo(
            uiState.treatmentTimeValue,
            arrayOf(uiState.treatmentTimeValue)
          ),
          textStyle = SdcTextStyle.default,
          modifier = Modifier.padding(top = SdcSpacing.spacing_4)
        )
      }
      Row(modifier = Modifier.fillMaxWidth().padding(top = SdcSpacing.spacing_24)) {
        Column(
          modifier = Modifier
        ) {
          ContentfulRichText(
            text = "Pricing".toTextInfo(),
            textStyle = with(SdcTextStyle) { default.black }
          )
          ContentfulRichText(
            text = uiState.pricing,
            modifier = Modifier.padding(top = SdcSpacing.spacing_4),
            true,
            textStyle = SdcTextStyle.default
          )
        }
        // The weighted spacer takes the leftover width, pushing the popup anchor and the info
        // button to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        AppPopup(
          expanded = popupControl,
          onDismiss = { popupControl = false },
          modifier = Modifier.padding(SdcSpacing.spacing_16),
          offset = DpOffset(
            x = SdcSpacing.spacing_0,
            y = SdcSpacing.spacing_4
          )
        ) {
          ContentfulRichText(
            text = uiState.disclaimer,
            modifier = Modifier.width(width = popupWidth),
            true,
            textStyle = SmileTextStyle.hint.copy(color = Color.Gray)
          )
        }
        IconButton(
          // The popup takes the width of the row that holds the info button
          modifier = Modifier.onPlaced {
            // The parent width in pixels is divided by density to get dp. For example, 1080 px at
            // density 2.75 gives about 392.7 dp. If the parent coordinates are absent, the width
            // falls back to 0.dp.
            popupWidth = (it.parentCoordinates?.size?.width?.div(density))?.dp ?: 0.dp
          },
          onClick = { popupControl = true },
          content = { InfoIndicator() }
        )
      }
    }
  }
}

@Preview(showBackground = true)
@Composable
fun AlignerOptionsViewPreview() {
  Box {
    // The view model comes from the default Koin lookup, so the preview depends on that resolution
    // succeeding.
    AlignerOptionsView(
      modifier = Modifier.padding(horizontal = SdcSpacing.spacing_20, vertical = SdcSpacing.spacing_20),
      isTreatmentSectionVisible = false
    )
  }
}
