/*
 * Builds the profile screen's display state from an optional user and an optional profile content
 * tab, so the screen can render before either has arrived. Loading flags come from whichever
 * inputs are still missing. The user card and four menu cards are computed once per instance from
 * those inputs. Each card's click is wired to the matching callback, and the user and payment
 * clicks do nothing while their data is absent.
 */
package com.selberel.ui.profile.main

import com.selberel.R
import com.selberel.data.model.contentful.profile.ScreenProfileTab
import com.selberel.data.model.local.FinanceType
import com.selberel.data.model.local.User
import com.selberel.data.model.local.getFullName
import com.selberel.data.model.local.getInitials
import com.selberel.data.model.local.hasNullValues
import com.selberel.ui.base.uiState.CardUiState
import com.selberel.ui.base.uiState.ErrorUiState
import com.selberel.utils.noneNull
import com.selberel.utils.providers.entryIdToImageInfo
import com.selberel.utils.providers.entryIdToTextInfo
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toTextInfo

/**
 * Represents the UI state for the profile screen.
 *
 * @property isLegacyUi Whether to display the legacy UI experience
 * @property userCard The current state of the user card
 * @property menuCards The cards used within the menu
 */
data class ProfileUiState(
    val error: ErrorUiState? = null,
    val isLegacyUi: Boolean = true,
    private val user: User? = null,
    private val profileTab: ScreenProfileTab? = null,
    private val onUserCardClicked: (User) -> Unit,
    private val onTreatmentPlanClicked: () -> Unit,
    private val onPaymentClicked: (FinanceType) -> Unit,
    private val onAppSettingsClicked: () -> Unit,
    private val onLegalClicked: () -> Unit
) {

    /**
     * The finance type retrieved from the user model.
     */
    private val financeType = FinanceType.getFinanceType(user?.financeType)

    /**
     * The user card shows loading whenever noneNull rejects the user. The payment card also waits
     * on this flag, because its title and completeness come from financeType, which is derived
     * from the user rather than the content tab.
     */
    private val userCardLoading = !noneNull(user)
    /**
     * Every menu card waits on this flag. Titles read microCopy entries 1, 5 and 6 for treatment
     * plan, settings and legal. getOrNull plus the "" fallback gives an empty title, not a crash,
     * when the tab is null or its list has fewer than seven entries.
     */
    private val cardsLoading = !noneNull(profileTab)

    /**
     * The current state of the user card.
     */
    val userCard = UserCardUiState(
        isLoading = userCardLoading,
        isVisible = user != null && !user.hasNullValues(),
        name = user?.getFullName()?.toTextInfo(),
        email = user?.emailAddress?.toTextInfo(),
        initials = user?.getInitials()?.toTextInfo(),
        onCardClicked = { user?.let { onUserCardClicked(it) } }
    )

    /**
     * The cards used within the menu.
     */
    val menuCards = listOf(
        CardUiState(
            isLoading = cardsLoading,
            icon = R.drawable.ic_treatment_plan.toImageInfo(),
            title = (profileTab?.microCopy?.getOrNull(1)?.copy ?: "").toTextInfo(),
            onCardClicked = onTreatmentPlanClicked
        ),
        CardUiState(
            isLoading = cardsLoading || userCardLoading,
            isVisible = financeType != null,
            icon = "2UUOjEWSvW6skhwqZDJ5ya".entryIdToImageInfo(),
            title = financeType?.microCopyId?.entryIdToTextInfo() ?: "".toTextInfo(),
            onCardClicked = { financeType?.let { onPaymentClicked(it) } }
        ),
        CardUiState(
            isLoading = cardsLoading,
            icon = R.drawable.ic_settings.toImageInfo(),
            title = (profileTab?.microCopy?.getOrNull(5)?.copy ?: "").toTextInfo(),
            onCardClicked = onAppSettingsClicked
        ),
        CardUiState(
            isLoading = cardsLoading,
            icon = R.drawable.ic_legal.toImageInfo(),
            title = (profileTab?.microCopy?.getOrNull(6)?.copy ?: "").toTextInfo(),
            onCardClicked = onLegalClicked
        )
    )
}
