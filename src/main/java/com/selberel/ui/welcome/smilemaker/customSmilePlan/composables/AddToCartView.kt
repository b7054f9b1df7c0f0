/*
 * Draws the add-to-cart card from its UI state. The title and button texts are resolved through
 * the shared resource provider, and a click goes straight to onAddToCartClick.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selberel.theme.components.AppButton
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.resourceProvider
import com.selberel.ui.welcome.smilemaker.customSmilePlan.state.AddToCartUIState
import com.selberel.utils.providers.getString

/**
 * The add-to-cart card: its title and a button that starts the checkout.
 */
@Composable
fun AddToCartView(modifier: Modifier = Modifier, addToCartUIState: AddToCartUIState) {
    // Padding is appended after the caller's modifier, so it applies inside whatever size or
    // background the caller sets.
    Column(modifier = modifier.padding(SdcSpacing.spacing_20)) {
        Text(text = addToCartUIState.title.getString(resourceProvider), style = SdcTextStyle.title4)
        // Uses a fresh Modifier, not the caller's: full width with a top gap below the title.
        AppButton(
            text = addToCartUIState.textButton.getString(resourceProvider),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = SdcSpacing.spacing_20),
            onClick = addToCartUIState.onAddToCartClick
        )
    }
}
