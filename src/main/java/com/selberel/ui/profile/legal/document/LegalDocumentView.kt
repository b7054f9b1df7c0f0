/*
 * Renders a legal document screen from a LegalScreenUiState. The top bar is a toolbar whose title
 * string is resolved through the resource provider. Below it is a vertically scrollable column
 * that holds the rich-text body. The back action is passed straight to the toolbar, so the caller
 * decides what closing means.
 */
package com.selberel.ui.profile.legal.document

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selberel.theme.composables.ContentfulRichText
import com.selberel.theme.composables.TitleToolbar
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.utils.getResourceProvider
import com.selberel.ui.profile.legal.LegalScreenUiState
import com.selberel.utils.providers.getString

@Composable
fun LegalDocumentView(
    legalScreenUiState: LegalScreenUiState,
    onBack: () -> Unit
) {
    // The provider is fetched during composition and used to turn the state's toolbarTitle into a
    // string the toolbar can display.
    val resourceProvider = getResourceProvider()

    Scaffold(
        topBar = {
            TitleToolbar(
                title = legalScreenUiState.toolbarTitle.getString(resourceProvider),
                onBack = onBack
            )
        },
        content = { innerPadding ->
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Padding is set on the rich text itself, so the spacing scrolls along with the
                // content.
                ContentfulRichText(
                    text = legalScreenUiState.contentRichText,
                    modifier = Modifier.padding(SdcSpacing.spacing_20)
                )
            }
        }
    )
}
