/*
 * Turns the statuses of three stages (dental history, photos and impressions) into the display
 * model of a step card. It holds a fixed title, message and error text, one IkStep per stage, and
 * an error flag. Each status is mapped to an IkStep by its own when expression, and IkStep builds
 * its optional button only when button text was given. All values are computed once at
 * construction, so a status change needs a new instance rather than a mutation.
 */
package com.selberel.ui.home.postbuynow

import com.selberel.R
import com.selberel.theme.foundation.SdcButtonTheme
import com.selberel.ui.base.uiState.ButtonUiState
import com.selberel.utils.providers.TextInfo
import com.selberel.utils.providers.toTextInfo

data class IkStepsCardUiState(
    private val dentalHistory: DentalHistory,
    private val photosApproval: PhotosApproval,
    private val impressionsApproval: ImpressionsApproval,
    private val onClickDentalHistory: () -> Unit,
    private val onClickPhotosApproval: () -> Unit,
    private val onClickImpressionsApproval: () -> Unit,
) {

    val title: TextInfo = R.string.ik_steps_card_ui_state_get_started.toTextInfo()
    val message: TextInfo = R.string.ik_steps_card_ui_state_complete_steps.toTextInfo()
    val error: TextInfo = R.string.ik_steps_card_ui_state_steps_not_approved.toTextInfo()
    /**
     * The order is fixed as dental history, photos, then impressions; the builders run during
     * construction, after the constructor properties are set, so they read the statuses that were
     * passed in.
     */
    val steps: List<IkStep> = listOf(
        dentalHistoryCard(),
        photosApprovalCard(),
        impressionsApprovalCard(),
    )
    /**
     * Dental history has no failed state, so only a rejected photo or impression stage raises the
     * error; for example, PhotosApproval.COMPLETED with ImpressionsApproval.NOT_APPROVED still
     * gives true.
     */
    val showError = photosApproval == PhotosApproval.NOT_APPROVED || impressionsApproval == ImpressionsApproval.NOT_APPROVED

    /**
     * PENDING yields a step whose button calls onClickDentalHistory; COMPLETED gives a title-only
     * step with no button, because buttonText stays null.
     */
    private fun dentalHistoryCard(): IkStep {
        return when (dentalHistory) {
            DentalHistory.PENDING -> IkStep(
                title = R.string.ik_steps_card_ui_state_more_about_you.toTextInfo(),
                message = R.string.ik_steps_card_ui_state_quick_assessment.toTextInfo(),
                buttonText = "Enter your dental info",
                onClick = onClickDentalHistory,
            )
            DentalHistory.COMPLETED -> IkStep(
                title = R.string.ik_steps_card_ui_state_dental_history_completed.toTextInfo(),
                isCompleted = true,
            )
        }
    }

    /**
     * Only PENDING and NOT_APPROVED carry button text, so only they get a button wired to
     * onClickPhotosApproval; NOT_APPROVED switches to the filled theme while PENDING keeps the
     * outline default, and ON_REVIEW shows a tag instead.
     */
    private fun photosApprovalCard(): IkStep {
        return when (photosApproval) {
            PhotosApproval.PENDING -> IkStep(
                title = R.string.ik_steps_card_ui_state_smile_for_camera.toTextInfo(),
                message = R.string.ik_steps_card_ui_state_smile_stretcher.toTextInfo(),
                buttonText = "Upload your photos",
                onClick = onClickPhotosApproval,
            )
            PhotosApproval.ON_REVIEW -> IkStep(
                title = R.string.ik_steps_card_ui_state_smile_for_camera.toTextInfo(),
                message = R.string.ik_steps_card_ui_state_reviewing_photos.toTextInfo(),
                tag = "In review".toTextInfo(),
            )
            PhotosApproval.COMPLETED -> IkStep(
                title = "Photos approved".toTextInfo(),
                isCompleted = true,
            )
            PhotosApproval.NOT_APPROVED -> IkStep(
                title = R.string.ik_steps_card_ui_state_smile_for_camera.toTextInfo(),
                message = R.string.ik_steps_card_ui_state_photos_not_approved.toTextInfo(),
                buttonText = "Reupload photos",
                buttonTheme = with(SdcButtonTheme) { filled.small },
                onClick = onClickPhotosApproval,
            )
        }
    }

    /**
     * Only PENDING gets a button, wired to onClickImpressionsApproval; every other state,
     * including NOT_APPROVED, sets no button text, so the step shows only text, plus a tag for the
     * review, return and rejection states.
     */
    private fun impressionsApprovalCard(): IkStep {
        return when (impressionsApproval) {
            ImpressionsApproval.PENDING -> IkStep(
                title = R.string.ik_steps_card_ui_state_make_impressions.toTextInfo(),
                message = R.string.ik_steps_card_ui_state_message.toTextInfo(),
                buttonText = "Impression tips",
                onClick = onClickImpressionsApproval,
            )
            ImpressionsApproval.ON_REVIEW -> IkStep(
                title = R.string.ik_steps_card_ui_state_make_impressions.toTextInfo(),
                message = R.string.ik_steps_card_ui_state_reviewing_impressions.toTextInfo(),
                tag = R.string.ik_steps_card_ui_state_in_review.toTextInfo(),
            )
            ImpressionsApproval.ON_WAY_BACK -> IkStep(
                title = R.string.ik_steps_card_ui_state_make_impressions.toTextInfo(),
                message = R.string.ik_steps_card_ui_state_kit_impressions_review.toTextInfo(),
                tag = R.string.ik_steps_card_ui_state_way_back.toTextInfo(),
            )
            ImpressionsApproval.COMPLETED -> IkStep(
                title = R.string.ik_steps_card_ui_state_impressions_approved.toTextInfo(),
                isCompleted = true,
            )
            ImpressionsApproval.NOT_APPROVED -> IkStep(
                title = R.string.ik_steps_card_ui_state_redo_impressions.toTextInfo(),
                message = R.string.ik_steps_card_ui_state_impressions_not_approved.toTextInfo(),
                tag = R.string.ik_steps_card_ui_state_needs_your_attention.toTextInfo(),
            )
        }
    }

    enum class DentalHistory {
        PENDING, COMPLETED
    }

    enum class PhotosApproval {
        PENDING, ON_REVIEW, COMPLETED, NOT_APPROVED
    }

    /**
     * ON_WAY_BACK is the only state not shared with PhotosApproval, and it maps to its own message
     * and tag.
     */
    enum class ImpressionsApproval {
        PENDING, ON_REVIEW, ON_WAY_BACK, COMPLETED, NOT_APPROVED
    }

    /**
     * buttonText, buttonTheme and onClick are private and reach the UI only through button; when
     * buttonText is null, the theme and onClick are ignored.
     */
    data class IkStep(
        val title: TextInfo,
        val message: TextInfo? = null,
        private val buttonText: String? = null,
        private val buttonTheme: SdcButtonTheme.ButtonTheme = with(SdcButtonTheme) { outline.small },
        private val onClick: () -> Unit = { },
        val tag: TextInfo? = null,
        val isCompleted: Boolean = false,
    ) {
        // A button is only shown when the step has button text
        val button: ButtonUiState? = buttonText?.let {
            ButtonUiState(
                text = it.toTextInfo(),
                theme = buttonTheme,
                onClick = onClick,
            )
        }
    }
}
