/*
 * Renders a card for toggling mock API responses: a title row with an enable switch, then one row
 * per mock endpoint with a dropdown for picking its response. The public entry point gets a
 * MockApiUiState from the injected view model and passes it to a stateless view, which the preview
 * can also fill with a hand-built state. User actions go back only through the callbacks and
 * dropdown state carried inside that state object.
 */
package com.selberel.ui.mock.api

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selberel.data.mock.models.MOCK_ENDPOINTS
import com.selberel.theme.composables.ExposedDropDownMenu
import com.selberel.theme.foundation.SdcBorderRadius
import com.selberel.theme.foundation.SdcColors
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.theme.foundation.SdcTextStyle
import com.selberel.theme.utils.getResourceProvider
import com.selberel.utils.providers.getString
import org.koin.androidx.compose.koinViewModel

@Composable
fun MockApiCard(model: MockApiViewModel = koinViewModel(), modifier: Modifier = Modifier) {
    MockApiCardView(
        state = model.observeUiState().value,
        modifier = modifier
    )
}

@Composable
private fun MockApiCardView(state: MockApiUiState, modifier: Modifier = Modifier) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = SdcBorderRadius.medium,
        elevation = SdcSpacing.spacing_2
    ) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = state.title.getString(getResourceProvider()),
                    style = SdcTextStyle.title5,
                    modifier = Modifier
                        .weight(1f)
                        .padding(SdcSpacing.spacing_16)
                )

                Switch(
                    checked = state.enabled,
                    onCheckedChange = state.onEnableChanged,
                    modifier = Modifier.padding(horizontal = SdcSpacing.spacing_8)
                )
            }

            // Endpoints render in list order, and an empty list leaves only the header row.
            for (item in state.endpoints) {
                EndpointItem(item)
            }
        }
    }
}

@Composable
private fun EndpointItem(state: ApiEndpointUiState) {
    // Fetched once, then used for both the name and the endpoint text of this row.
    val resourceProvider = getResourceProvider()
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = SdcSpacing.spacing_16)
            .padding(bottom = SdcSpacing.spacing_16)
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = state.name.getString(resourceProvider),
                style = SdcTextStyle.run { default.semiBold }
            )

            Text(
                text = state.endpoint.getString(resourceProvider),
                style = SdcTextStyle.small.copy(color = SdcColors.gray_0d7)
            )
        }

        ExposedDropDownMenu(
            items = state.items,
            current = state.current?.name,
            modifier = Modifier.width(SdcSpacing.spacing_180),
            style = SdcTextStyle.small,
            uiState = state.spinner
        )
    }
}

@Preview
@Composable
fun MockApiCardViewPreview() {
    Column {
        MockApiCardView(
            state = MockApiUiState(
                apiOverrideEnabled = true,
                apiEndpoints = MOCK_ENDPOINTS,
                onResponseSelected = {},
                onEnableChanged = {}
            ),
            modifier = Modifier.padding(SdcSpacing.spacing_16)
        )
    }
}
