/*
 * Builds the post-purchase screen state from dashboard content and step-card data, deriving both
 * card models once, at construction.
 */
package com.selberel.ui.home.postbuynow

import com.selberel.data.api.model.responses.StepsCardsInfo
import com.selberel.data.model.contentful.home.Dashboard

data class PostBuyNowUiState(
    private val ikDashboard: Dashboard? = null,
    private val stepsCardsInfo: StepsCardsInfo? = null,
    private val enterDentalInfo: () -> Unit,
    private val uploadYourPhotos: () -> Unit,
    private val chatNow: () -> Unit
) {
    val confirmation = IkConfirmationUiState(ikDashboard?.dashboardTile)
    /**
     * Null when there is no step info, which hides the steps card; each status string is
     * uppercased to match an enum name, so "pending" is looked up as PENDING, and an unmatched
     * name makes valueOf throw.
     */
    val steps = stepsCardsInfo?.run {
        IkStepsCardUiState(
            dentalHistory = IkStepsCardUiState.DentalHistory.valueOf(dentalHistory.uppercase()),
            photosApproval = IkStepsCardUiState.PhotosApproval.valueOf(photos.uppercase()),
            impressionsApproval = IkStepsCardUiState.ImpressionsApproval.valueOf(impressions.uppercase()),
            onClickDentalHistory = enterDentalInfo,
            onClickPhotosApproval = uploadYourPhotos,
            onClickImpressionsApproval = chatNow
        )
    }

    /** This state with [other]'s button actions, e.g. the home's with the steps loaded here. */
    fun withActionsOf(other: PostBuyNowUiState) =
        copy(enterDentalInfo = other.enterDentalInfo, uploadYourPhotos = other.uploadYourPhotos, chatNow = other.chatNow)

}
