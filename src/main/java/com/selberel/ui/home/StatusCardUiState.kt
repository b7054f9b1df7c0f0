/*
 * Flattens an optional dashboard card into display fields, so a null card shows an empty title, no
 * image and no button.
 */
package com.selberel.ui.home

import com.selberel.data.model.contentful.home.CardDashboard

/**
 * A data class that represents the UI state of a card.
 *
 * @property title The title of the card.
 * @property imageUrl The URL of the image displayed on the card.
 * @property showImage Determines whether the image should be displayed or not.
 * @property buttonText The text displayed on the card button.
 * @property showButton Determines whether the card button should be displayed or not.
 * @property onCardButtonClick A function that will be called when the card button is clicked.
 */
data class StatusCardUiState(
    private val card: CardDashboard? = null,
    private val onButtonClick: (CardDashboard) -> Unit,
) {
    val title = card?.headline ?: ""
    val imageUrl = card?.media?.url()
    val showImage = imageUrl != null
    val buttonText = card?.cta?.ctaText ?: ""
    val showButton = buttonText.isNotEmpty()
    /**
     * Clicks are ignored when there is no card, and otherwise the card is passed to the caller's
     * handler.
     */
    val onCardButtonClick: () -> Unit = { card?.let { onButtonClick(it) } }
}
