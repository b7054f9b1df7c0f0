/*
 * Holds content for four progress stages and exposes fields for the stage that matches the
 * progress value. The stage is chosen once at construction, so a new progress value needs a new
 * copy of the state.
 */
package com.selberel.ui.welcome.smilemaker.waitingroom.blog.progressBar

import com.selberel.data.model.contentful.smilemaker.CardDashboardCspCreation
import com.selberel.data.model.mtp.MTPState
import com.selberel.utils.providers.toImageInfo
import com.selberel.utils.providers.toRichTextInfo

data class BlogPageProgressBarCardUiState(
    private val progress: Int = MTPState.UPLOADING_DATA.value,
    private val uploadingData: CardDashboardCspCreation? = null,
    private val processingData: CardDashboardCspCreation? = null,
    private val completedData: CardDashboardCspCreation? = null,
    private val errorData: CardDashboardCspCreation? = null,
    val showMtpCompleteDialog: Boolean = false,
    val onDialogDismiss: () -> Unit,
    val onNavigateToCustomSmilePlan: () -> Unit
) {
    /**
     * Any progress other than uploading, processing or completed falls through to errorData. For
     * example, PROCESSING_DATA.value picks processingData, an unknown code picks errorData, and
     * the default picks uploadingData.
     */
    private val currentCard = when {
        progress != MTPState.UPLOADING_DATA.value -> {
            if (progress == MTPState.PROCESSING_DATA.value) {
                processingData
            } else if (progress == MTPState.COMPLETED.value) {
                completedData
            }
            else
                errorData
        }
        else -> uploadingData
    }

    /**
     * If the chosen stage's content is null, every derived field is built from null: plain text
     * fields are null, and the rest get whatever toRichTextInfo or toImageInfo return for null.
     */
    val title = currentCard?.headline.toRichTextInfo()

    val progressBarText = currentCard?.microcopy?.copy

    val btnText = currentCard?.cta?.ctaText

    val disclaimer = currentCard?.disclaimer.toRichTextInfo()

    val body = currentCard?.body.toRichTextInfo()

    val image = currentCard?.media.toImageInfo()

    /**
     * The raw progress code, used unchanged as the stepper's current step.
     */
    val progressBarStatus = progress
}
