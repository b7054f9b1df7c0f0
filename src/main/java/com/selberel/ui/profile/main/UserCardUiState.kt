package com.selberel.ui.profile.main

import com.selberel.utils.providers.TextInfo

/**
 * UI state for the profile user card.
 *
 * @property isLoading whether the card content is still loading
 * @property isVisible whether the card is shown
 * @property name user's name, or null if unknown
 * @property email user's e-mail, or null if unknown
 * @property initials user's initials, or null if unknown
 * @property onCardClicked invoked when the card is clicked
 */
data class UserCardUiState(
    val isLoading: Boolean = false,
    val isVisible: Boolean = true,
    val name: TextInfo? = null,
    val email: TextInfo? = null,
    val initials: TextInfo? = null,
    val onCardClicked: () -> Unit,
)
