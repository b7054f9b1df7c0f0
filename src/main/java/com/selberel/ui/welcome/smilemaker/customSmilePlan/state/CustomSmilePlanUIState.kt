/*
 * Holds the state for a custom smile plan screen, bundling loading status, marketing copy, video,
 * cart and chat card state with callbacks the UI calls for option changes, sharing and
 * treatment-time updates.
 */
package com.selberel.ui.welcome.smilemaker.customSmilePlan.state

import com.selberel.R
import com.selberel.data.model.contentful.base.CardMini
import com.selberel.data.model.contentful.base.MarketingCopy
import com.selberel.ui.welcome.smilemaker.composables.guarantee.LifetimeSmileGuaranteeUiState
import com.selberel.ui.welcome.smilemaker.explainerVideo.ExplainerVideoUi
import com.selberel.utils.providers.TextInfo

/**
 * Because this is a data class, equality covers the lambda fields too, so copies holding different
 * callback instances compare unequal.
 */
data class CustomSmilePlanUIState(
    val isLoading: Boolean,
    val mtpUrl: String? = "",
    val currentTreatmentPlanIndex: Int = 0,
    val customSmileViewExplainerVideo: ExplainerVideoUi,
    private val treatmentTimeTextValue: TextInfo = TextInfo.EMPTY,
    val addToCartUIState: AddToCartUIState? = null,
    private val lifeSmileGuarantee: CardMini? = null,
    val headerCopy: MarketingCopy? = null,
    val subHeaderCopy: MarketingCopy? = null,
    val onTreatmentOptionChange: (Int) -> Unit,
    val chatNowCardUiState: ChatNowCardUiState = ChatNowCardUiState(),
    val onSharedClick: () -> Unit,
    val updateTreatmentTimeValue: () -> Unit
) {
    /**
     * Set once from the private constructor value; copy() recomputes it because copy runs the
     * constructor.
     */
    val treatmentTimeText: TextInfo = treatmentTimeTextValue
    /**
     * Built per instance from the nullable card, so a null card still produces a guarantee state
     * object.
     */
    val lifeSmileGuaranteeUIState = LifetimeSmileGuaranteeUiState(lifeSmileGuarantee)
}
