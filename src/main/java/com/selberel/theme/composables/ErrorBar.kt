/*
 * Renders an ErrorUiState as a banner: it returns early when there is no error to show, otherwise
 * it resolves the state's bannerMessage to text through resourceProvider and draws it with the
 * theme's error colors and spacing.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.resourceProvider
import com.selberel.ui.base.uiState.ErrorUiState
import com.selberel.utils.providers.getString

/**
 * A full-width banner with the error's message, drawn only while the state holds an error.
 */
@Composable
fun ErrorBar(error: ErrorUiState?, modifier: Modifier = Modifier) {
    // Comparing with true also covers a null state, since error?.hasError is then null, so the
    // composable emits nothing and takes no space.
    if (error?.hasError != true) return
    // Past the early return, error is smart-cast to non-null, so bannerMessage is read without a
    // safe call.
    Text(
        text = error.bannerMessage.getString(resourceProvider),
        style = SmileTextStyle.bodySmall.copy(color = SmileColors.textWhite, textAlign = TextAlign.Center),
        modifier = modifier
            .fillMaxWidth()
            .background(SmileColors.errorBorder)
            .padding(SdcSpacing.spacing_12)
    )
}
