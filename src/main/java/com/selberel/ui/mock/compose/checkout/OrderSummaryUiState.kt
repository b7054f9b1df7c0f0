/*
 * Bundles an order summary's texts with the expandable card state; unlike the card, every field
 * here is required.
 */
package com.selberel.ui.mock.compose.checkout

import com.selberel.utils.providers.TextInfo

data class OrderSummaryUiState(
    val title: TextInfo,
    val expandableCard: ExpandableCardUIState,
    val subTotalLabel: TextInfo,
    val subTotal: TextInfo,
    val grandTotalLabel: TextInfo,
    val grandTotal: TextInfo
)
