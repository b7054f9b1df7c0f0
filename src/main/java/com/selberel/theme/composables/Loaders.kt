/*
 * Draws a full-screen loading overlay driven by a nullable LoaderUiState: a null state draws
 * nothing, and otherwise a centered spinner appears over a tinted background with an optional
 * caption. FullLoaderWhite only swaps the colors, and the two previews render each variant inside
 * SmileTheme.
 */
package com.selberel.theme.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.selberel.R
import com.selberel.theme.SmileColors
import com.selberel.theme.SmileTextStyle
import com.selberel.theme.SmileTheme
import com.selberel.theme.foundation.Sdc
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.base.uiState.LoaderUiState
import com.selberel.utils.providers.toTextInfo

@Composable
fun FullLoader(
    state: LoaderUiState?,
    backgroundColor: Color = SmileColors.backgroundBlackAlpha,
    textColor: Color = SmileColors.textWhite
) {
    // Returning before any remember call keeps the overlay out of the UI entirely when no loading
    // is in progress.
    if (state == null) return

    // A remembered interaction source paired with indication = null below lets the overlay take
    // taps without drawing a ripple.
    val ripple = remember { MutableInteractionSource() }

    // One of nine verbiage resources is picked at random each time this body runs, so a
    // recomposition can show a different line.
    val str_rid = listOf(
        R.string.loading_verbiage_warming_up,
        R.string.loading_verbiage_cool_tech,
        R.string.loading_verbiage_most_important_smile,
        R.string.loading_verbiage_new_smile,
        R.string.loading_verbiage_smiles_beget,
        R.string.loading_verbiage_club_members,
        R.string.loading_verbiage_spinning_with_delight,
        R.string.loading_verbiage_smile_spell,
        R.string.loading_verbiage_smile_guarantee
    ).random().toTextInfo()

    // Filling the whole size and taking clicks keeps taps from reaching the content underneath
    // while loading.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(backgroundColor)
            .clickable(interactionSource = ripple, indication = null) { /* Consume clicks */ },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()

        // The label only decides whether a caption appears; its text comes from the random pick
        // above, not from the label.
        if (state.label != null) {
            Text(
                modifier = Modifier.padding(Sdc.spacing.spacing_12),
                text = str_rid.getString(getResourceProvider().context),
                style = SmileTextStyle.caption,
                color = textColor,
                textAlign = TextAlign.Justify
            )
        }
    }
}

@Composable
fun FullLoaderWhite(state: LoaderUiState?) {
    // Same overlay on the plain background with primary text color.
    FullLoader(
        state = state,
        backgroundColor = SmileColors.background,
        textColor = SmileColors.textPrimary
    )
}

@Preview(showBackground = false)
@Composable
fun FullLoaderPreview() {
    SmileTheme {
        FullLoader(LoaderUiState("Loading...".toTextInfo()))
    }
}

@Preview(showBackground = false)
@Composable
fun FullLoaderWhitePreview() {
    SmileTheme {
        FullLoaderWhite(LoaderUiState("Loading...".toTextInfo()))
    }
}
