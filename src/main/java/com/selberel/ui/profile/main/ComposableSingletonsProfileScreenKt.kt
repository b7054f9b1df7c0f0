/*
 * Builds one user-card state and one menu-card state from fixed text, with click handlers that do
 * nothing. It then stacks them in a top-arranged, start-aligned column with vertical padding. The
 * menu list repeats the same state object, so the column shows the user card and then one menu
 * card per list entry.
 */
package com.selberel.ui.profile.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selberel.R
import com.selberel.theme.foundation.SdcSpacing
import com.selberel.ui.base.uiState.CardUiState
import com.selberel.ui.profile.main.composables.ProfileMenuCard
import com.selberel.ui.profile.main.composables.ProfileUserCard
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toTextInfo

// Sample profile content: a user card followed by three identical menu cards.
internal val lambda1: @Composable () -> Unit = {
    val userCardUiState = UserCardUiState(
        isLoading = false,
        name = "Jane Doe Jane Doe Jane Doe Jane Doe".toTextInfo(),
        email = "jane.doe@mail.example".toTextInfo(),
        initials = "JD".toTextInfo(),
        onCardClicked = {}
    )

    val cardUiState = CardUiState(
        isLoading = false,
        icon = R.drawable.ic_settings.toImageInfo(),
        title = "App Settings".toTextInfo(),
        onCardClicked = {}
    )

    val menuList = listOf(cardUiState, cardUiState, cardUiState)

    Column(
        modifier = Modifier.padding(vertical = SdcSpacing.spacing_8),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Emitted before the loop, so the user card sits above every menu card.
        ProfileUserCard(userCardUiState)
        // Draws one card for each element, so the list's size sets how many menu cards appear.
        menuList.forEach {
            ProfileMenuCard(it)
        }
    }
}
